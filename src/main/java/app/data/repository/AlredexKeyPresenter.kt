/*
 * Keeps the stored API token in step with the key in remote config for its server environment.
 * changeServer stores a key for a chosen environment. getSelectedServerName reads the stored pair,
 * creates it on first use and rewrites it whenever the key in remote config differs. resolveApiKey
 * is the one place that picks the release or the test key.
 */
package app.data.repository

import api.token.ApiTokenData
import app.remoteconfig.RemoteConfigController
import app.remoteconfig.RemoteConfigKey
import base.BaseApiCaller
import com.torrinex.blue.domain.server.ServerEnvironment
import schedulers.SchedulerProvider
import app.server.settings.ServerSettingsProvider
import token.TokenStore
import io.reactivex.rxjava3.core.Completable

class AlredexKeyPresenter(
  schedulerProvider: SchedulerProvider,
  val apiKeyStore: TokenStore,
  val configStore: RemoteConfigController
) : BaseApiCaller(schedulerProvider), ServerSettingsProvider {

  override fun changeServer(serverName: ServerEnvironment): Completable {
    // Nothing is read or stored until the Completable is subscribed, and then the work runs on the
    // io scheduler.
    return Completable.fromAction { apiKeyStore.setApiToken(ApiTokenData(resolveApiKey(serverName), serverName)) }
        .subscribeOn(ioScheduler())
  }

  override fun getSelectedServerName(): String {
    val storedToken = apiKeyStore.getApiToken()
    // With no stored token, PRODUCTION is assumed and saved, so later calls take the cached path
    // below.
    if (storedToken == null) {
      val environment = ServerEnvironment.PRODUCTION
      val token = resolveApiKey(environment)
      apiKeyStore.setApiToken(ApiTokenData(token, environment))
      return token
    }

    val cachedToken = storedToken.token
    val environment = storedToken.environment

    if (cachedToken == "-1") {
      val freshToken = resolveApiKey(environment)
      apiKeyStore.setApiToken(ApiTokenData(freshToken, environment))
      return freshToken
    }

    val currentToken = resolveApiKey(environment)
    if (cachedToken != currentToken) {
      apiKeyStore.setApiToken(ApiTokenData(currentToken, environment))
      return currentToken
    }

    return cachedToken
  }

  /**
   * Every environment other than PRODUCTION gets the test key.
   */
  fun resolveApiKey(environment: ServerEnvironment): String =
      if (environment == ServerEnvironment.PRODUCTION) {
        configStore.getString(RemoteConfigKey.ALREDEX_API_KEY_RELEASE)
      } else {
        configStore.getString(RemoteConfigKey.ALREDEX_API_KEY_TEST)
      }
}
