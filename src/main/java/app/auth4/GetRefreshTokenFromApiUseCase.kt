package app.auth4

import app.server.settings.ServerSettingsStore
import company2.LoginSession
import xn.q_2

class GetRefreshTokenFromApiUseCase(val serverSettingsStore: ServerSettingsStore) {
  fun execute(params: Array<String>): q_2<LoginSession> {
    // params needs at least three elements, or this throws ArrayIndexOutOfBoundsException; any
    // extra elements are ignored.
    return serverSettingsStore.fetchSession(params[0], params[1], params[2])
  }
}
