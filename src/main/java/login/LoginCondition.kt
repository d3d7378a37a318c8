package login

/**
 * A condition the login screens check for the selected integration.
 */
interface LoginCondition {

    fun isValid(): Boolean
}
