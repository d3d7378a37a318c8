package app.server.settings

import com.torrinex.blue.domain.server.ServerEnvironment
import com.torrinex.blue.domain.token.model.LoginType
import connect.auth.ConnectUserData
import app.connect.model.ConnectSession
import app.ids.ItemModel
import company2.LoginSession
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single


/**
 * Persists server choice, session credentials and sync time, and exposes the session and
 * product-info fetches.
 */
interface ServerSettingsStore {
    fun getServerNameAt(index: Int): String?

    fun setFavoriteServers(favoriteServers: List<String>)

    fun saveServerNames(serverNames: List<String>)

    fun getSessions(): Single<ItemModel>

    fun getCurrentSession(): Single<ItemModel>

    fun reset()

    fun setToken(token: String)

    fun setConnectRefreshToken(refreshToken: String)

    fun setHost(host: String)

    fun setServerUrl(url: String)

    fun saveHeaders(headers: Map<String, String>)

    fun setListener(listener: ConnectSession)

    fun setLastSyncTime(value: Long)

    fun getLastSyncTime(): Long

    fun getServerRepository(): Completable

    /**
     * Needs the login type as well as the environment, so callers must know both before resolving
     * a URL.
     */
    fun resolveServerUrl(environment: ServerEnvironment, loginType: LoginType): String

    fun getLanguage(): String?

    fun fetchSession(tenantId: String, token: String, refreshToken: String): Single<LoginSession>

    fun fetchProductInfo(guid: String, token: String): Single<ConnectUserData>

    // The Connect login's tokens, as the company login stores them.
    fun setRefreshToken(refreshToken: String?)

    fun setAccessTokenExpiration(timestamp: Long)

    fun setCompanyRefreshTokens(tokens: Map<String, String>)

    fun setAccessToken(token: String) = setToken(token)

    fun setUserRefreshToken(refreshToken: String) = setConnectRefreshToken(refreshToken)

    /**
     * The login session's company token (ConnectSession keeps it as its user e-mail) is the refresh token: it is
     * sent as VoToken and exchanged for access tokens (as setListener and the Connect company login store it).
     */
    fun setUserEmail(token: String?) = setRefreshToken(token)
}
