/*
 * Contract for the sign-in service gateway: it supplies the token API client, switches the server
 * it targets, and builds the authorization and end-session URLs for a chosen environment.
 */
package app.connect2

import com.torrinex.blue.api.provider.blue.responses.containers.server.ServerDataApi
import com.torrinex.blue.domain.server.ServerEnvironment
import app.connect.model.ConnectAuthData
import connect.ConnectTokenApi

interface ConnectGateway {
    fun getConnectService(): ConnectTokenApi
    fun setServerData(data: ServerDataApi)
    fun buildLogoutUrl(idToken: String, environment: ServerEnvironment, logoutType: LogoutType): String
    fun buildLoginRequest(environment: ServerEnvironment): ConnectAuthData
}
