/*
 * Lists the login screen's actions: change password for an integration id, cancel, submit.
 */
package login.ui2

sealed class LoginAction {
    data class ChangePassword(val integrationId: Int) : LoginAction()
    object Cancel : LoginAction()
    object Submit : LoginAction()
}
