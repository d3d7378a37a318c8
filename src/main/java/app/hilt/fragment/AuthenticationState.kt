/*
 * Authentication state. Automatic authentication carries the session and the company's
 * authentication type.
 */
package app.hilt.fragment

import app.connect.model.ConnectSession
import com.torrinex.blue.authentication.AuthenticationType

sealed class AuthenticationState {
    data class AutomaticAuthentication(
        val loginData: ConnectSession,
        val companyAuthenticationType: AuthenticationType
    ) : AuthenticationState()
}
