package app.session

/**
 * The login state the app's start-up decisions read.
 */
interface FeatureFlags {

    val isLoggedIn: Boolean
}
