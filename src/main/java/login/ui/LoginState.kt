/*
 * Events the login screen reacts to: four singleton states, an error carrying a message resource,
 * and an attempt log.
 */
package login.ui

sealed class LoginState {
    object LoadingState : LoginState()
    object ContentState : LoginState()
    object ResetState : LoginState()
    object NavigateState : LoginState()
    data class ShowError(val errorMessageRes: Int) : LoginState()
    data class LogLoginAttempt(val success: Int, val integrationCode: Int) : LoginState()
}
