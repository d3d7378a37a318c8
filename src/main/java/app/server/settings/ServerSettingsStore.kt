package app.server.settings

import com.torrinex.blue.domain.server.ServerEnvironment
import com.torrinex.blue.domain.token.model.LoginType
import connect.auth.ConnectUserData
import app.connect.model.ConnectSession
import app.ids.ItemModel
import company2.LoginSession
import xn.b_2
import xn.q_2

/**
 * Persists server choice, session credentials and sync time, and exposes the session and
 * product-info fetches.
 */
interface ServerSettingsStore {
    fun getServerNameAt(index: Int): String

    fun setFavoriteServers(favoriteServers: List<String>)

    fun saveServerNames(serverNames: List<String>)

    fun getSessions(): q_2<ItemModel>

    fun getCurrentSession(): q_2<ItemModel>

    fun reset()

    fun setToken(token: String)

    fun setUserId(userId: String)

    fun setHost(host: String)

    fun setServerUrl(url: String)

    fun saveHeaders(headers: Map<String, String>)

    fun setListener(listener: ConnectSession)

    fun setLastSyncTime(value: Long)

    fun getLastSyncTime(): Long

    fun getServerRepository(): b_2

    /**
     * Needs the login type as well as the environment, so callers must know both before resolving
     * a URL.
     */
    fun resolveServerUrl(environment: ServerEnvironment, loginType: LoginType): String

    fun getLanguage(): String

    fun fetchSession(tenantId: String, token: String, refreshToken: String): q_2<LoginSession>

    fun fetchProductInfo(guid: String, token: String): q_2<ConnectUserData>
}
