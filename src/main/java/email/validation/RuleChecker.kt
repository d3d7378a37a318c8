package email.validation

/**
 * Checks a text entered in a login form against one rule.
 */
interface RuleChecker {

    fun isValid(email: String?): Boolean
}
