/*
 * Navigation contract: go back, or open authentication for a session with a chosen authentication
 * type.
 */
package app.auth

import app.connect.model.ConnectSession
import com.torrinex.blue.authentication.AuthenticationType

interface AuthNavigator {
	fun navigateBack()
	fun navigateToAuthentication(connectSession: ConnectSession, authenticationType: AuthenticationType)
}
