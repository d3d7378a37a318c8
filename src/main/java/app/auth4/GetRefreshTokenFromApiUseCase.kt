/*
 * Fetches a login session from the store using params[0..2]; fewer than three entries throws an
 * index exception.
 */
package app.auth4

import app.server.settings.ServerSettingsStore
import company2.LoginSession
import io.reactivex.rxjava3.core.Single

class GetRefreshTokenFromApiUseCase(val serverSettingsStore: ServerSettingsStore) {
  fun execute(params: Array<String>): Single<LoginSession> {
    return serverSettingsStore.fetchSession(params[0], params[1], params[2])
  }
}
