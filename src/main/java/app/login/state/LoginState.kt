/*
 * Login outcomes that LoginObserver posts: Idle on completion, LoginFailed with the error.
 */
package app.login.state

sealed class LoginState {

    object Idle : LoginState()

    data class LoginFailed(val throwable: Throwable) : LoginState()

}
