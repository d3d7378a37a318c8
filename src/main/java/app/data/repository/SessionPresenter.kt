/*
 * Stores and refreshes login tokens. Token writes go straight to tokenStore. Network steps
 * (revoking access or refresh tokens, exchanging an auth code, requesting a blue token) run
 * through companyRepo or sessionRepo on the io scheduler, with TokenFunction tags handling the
 * results. Per-company tokens are recorded only when the selected integration is not
 * EXPENSE_MANAGER.
 */
package app.data.repository

import connect.auth.ConnectUserData
import base.BaseApiCaller
import blue.token2.BlueTokenApi
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import com.torrinex.blue.domain.server.ServerEnvironment
import com.torrinex.blue.domain.token.model.LoginType
import company2.LoginSession
import connect.ConnectClient
import app.connect.model.ConnectSession
import integration.data.Integration
import integration.data.IntegrationDataManager
import schedulers.SchedulerProvider
import app.server.settings.ServerSettingsStore
import app.ids.ItemModel as Session
import token.TokenStore
import token.mapping.TokenMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SessionPresenter(
  schedulerProvider: SchedulerProvider,
  val sessionRepo: BlueTokenApi,
  val userStore: TokenMapper,
  val integrationStore: IntegrationDataManager,
  val tokenStore: TokenStore,
  val companyRepo: ConnectClient
) : BaseApiCaller(schedulerProvider), ServerSettingsStore {

  override fun setToken(accessToken: String) {
    tokenStore.setAccessToken(accessToken)
  }

  /**
   * Returns the same stored value that setToken writes.
   */
  override fun getLanguage(): String? = tokenStore.getAccessToken()

  /**
   * Example: the EXPENSE_MANAGER id returns the access token; any other id, including unknown
   * ones, returns the refresh token.
   */
  override fun getServerNameAt(integrationId: Int): String? =
      if (integrationId == Integration.EXPENSE_MANAGER.id) {
        tokenStore.getAccessToken()
      } else {
        tokenStore.getRefreshToken()
      }

  override fun setConnectRefreshToken(refreshToken: String) {
    tokenStore.setConnectRefreshToken(refreshToken)
  }

  override fun getLastSyncTime(): Long = tokenStore.getConnectTokenIdTimestamp()

  override fun saveServerNames(serverNames: List<String>) {
    tokenStore.removeTokens(serverNames)
  }

  override fun setFavoriteServers(favoriteServers: List<String>) {
    tokenStore.rebuildTokenList(favoriteServers)
  }

  /**
   * Each entry goes through saveCompanyToken with the key as company id and the value as token, so
   * the whole map is skipped under EXPENSE_MANAGER.
   */
  override fun saveHeaders(companyTokens: Map<String, String>) {
    for ((key, value) in companyTokens) {
      saveCompanyToken(key, value)
    }
  }

  override fun reset() {
    tokenStore.clearTokens()
  }

  override fun setRefreshToken(refreshToken: String?) {
    tokenStore.setRefreshToken(refreshToken)
  }

  override fun setAccessTokenExpiration(timestamp: Long) {
    tokenStore.setAccessTokenExpiry(timestamp)
  }

  /** A login's company tokens are added to the stored list (putTokens would only update companies already in it). */
  override fun setCompanyRefreshTokens(tokens: Map<String, String>) = saveHeaders(tokens)

  /**
   * The Connect token id is cleared only on subscription, on the io scheduler.
   */
  override fun getServerRepository(): Completable {
    return Completable.fromAction { tokenStore.clearConnectTokenId() }
        .subscribeOn(ioScheduler())
  }

  /**
   * A missing access token fails the Single at once with no network call; on success the revoke
   * result is discarded and a new Session is emitted.
   */
  override fun getCurrentSession(): Single<Session> {
    val token = tokenStore.getAccessToken() ?: return Single.error(
        InternalAppException(InternalAppError.ACCESS_TOKEN_NULL))
    return companyRepo.revokeAccessToken(token)
        .subscribeOn(ioScheduler())
        .map { Session() }
  }

  /**
   * Under EXPENSE_MANAGER the refresh token is left unchanged; otherwise it is replaced by the
   * token stored for companyId.
   */
  override fun setServerUrl(companyId: String) {
    if (integrationStore.getSelectedItem() != Integration.EXPENSE_MANAGER) {
      tokenStore.setRefreshToken(tokenStore.findTokenForCompany(companyId))
    }
  }

  /**
   * Runs synchronously on the calling thread, unlike the Rx methods, and returns whatever logout
   * builds from the stored Connect token id.
   */
  override fun resolveServerUrl(environment: ServerEnvironment, loginType: LoginType): String {
    return companyRepo.logout(
        tokenStore.getConnectTokenId(),
        environment,
        userStore.toLoginType(loginType))
  }

  /**
   * With no Connect refresh token, the stream fails at once with CONNECT_REFRESH_TOKEN_NULL.
   * TokenFunction tags 0, 1 and 2 differ between getSessions, fetchProductInfo and
   * fetchSession.
   */
  override fun getSessions(): Single<Session> {
    val refreshToken = tokenStore.getConnectRefreshToken()
        ?: return Single.error(
            InternalAppException(InternalAppError.CONNECT_REFRESH_TOKEN_NULL))
    return companyRepo.revokeRefreshToken(refreshToken)
        .subscribeOn(ioScheduler())
        .map(TokenFunction<Session>(this, 0))
  }

  override fun setHost(refreshToken: String) {
    tokenStore.setRefreshToken(refreshToken)
  }

  /**
   * The session's userEmail is stored as the refresh token. Access token, refresh token and expiry
   * are always written; a company token is added only for a non-empty value and a selected
   * company, then is still subject to the EXPENSE_MANAGER check.
   */
  override fun setListener(session: ConnectSession) {
    val refreshToken = session.userEmail
    val companyId = session.getSelectedCompanyId()
    val accessToken = session.accessToken
    tokenStore.setAccessToken(accessToken)
    tokenStore.setRefreshToken(refreshToken)
    tokenStore.setAccessTokenExpiry(session.tokenExpiryMillis)
    if (refreshToken != null && refreshToken.isNotEmpty() && companyId != null) {
      saveCompanyToken(companyId, refreshToken)
    }
  }

  /**
   * Writes the access-token expiry, like setAccessTokenExpiration; getLastSyncTime reads a
   * different timestamp.
   */
  override fun setLastSyncTime(value: Long) {
    tokenStore.setAccessTokenExpiry(value)
  }

  /**
   * addToken takes the token first and the company id second, the reverse of this method's
   * parameter order.
   */
  fun saveCompanyToken(companyId: String, token: String) {
    if (integrationStore.getSelectedItem() != Integration.EXPENSE_MANAGER) {
      tokenStore.addToken(token, companyId)
    }
  }

  override fun fetchProductInfo(userEmail: String, subject: String): Single<ConnectUserData> {
    val request = companyRepo.exchangeAuthCode(userEmail, subject)
        .subscribeOn(ioScheduler())
    // TokenFunction tag 1 turns the exchange result into the next Single, whose value or error the
    // caller receives.
    return request.flatMap(TokenFunction<Single<ConnectUserData>>(this, 1))
  }

  /**
   * Sends the credentials to sessionRepo rather than companyRepo; TokenFunction tag 2 produces the
   * resulting Single.
   */
  override fun fetchSession(user: String, password: String, companyId: String): Single<LoginSession> {
    return sessionRepo.requestBlueToken(user, password, companyId)
        .subscribeOn(ioScheduler())
        .flatMap(TokenFunction<Single<LoginSession>>(this, 2))
  }
}
