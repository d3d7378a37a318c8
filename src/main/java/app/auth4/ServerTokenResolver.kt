/*
 * Resolves tokens by having the settings store resolve a server URL from the repository's server
 * config and the login type.
 */
package app.auth4

import app.server.settings.ServerSettingsStore
import com.torrinex.blue.domain.token.model.LoginType
import server2.ServerRepository

class ServerTokenResolver(val serverSettingsStore: ServerSettingsStore, val serverRepository: ServerRepository) : TokenResolver {
  override fun resolveToken(loginType: LoginType): String {
    return serverSettingsStore.resolveServerUrl(serverRepository.serverConfig, loginType)
  }
}
