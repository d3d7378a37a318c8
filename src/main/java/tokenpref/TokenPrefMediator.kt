package tokenpref

import app.company2.CompanyStore
import app.server.settings.ServerSettingsProvider
import io.reactivex.rxjava3.core.Single
import token.TokenStore

/**
 * The tokens the network layer sends and refreshes, read from and written to the stored session: the access
 * token and its expiry, the selected company's token (sent as VoToken; Galnolix uses it as its access token)
 * and the AlreDex API key of the selected server environment.
 */
class TokenPrefMediator(
    private val tokenStore: TokenStore,
    private val companyStore: CompanyStore,
    private val alreDexKeys: ServerSettingsProvider
) {

    val alreDexToken: String
        get() = alreDexKeys.getSelectedServerName()

    val voToken: String?
        get() = tokenStore.getRefreshToken()

    fun getAccessToken(): String? = tokenStore.getAccessToken()

    fun setAccessToken(token: String?) = tokenStore.setAccessToken(token)

    fun getGalnolixAccessToken(): String? = voToken

    /** Epoch milliseconds; -1 when unknown or forced to expire. */
    fun getTokenExpiration(): Long = tokenStore.getAccessTokenExpiry()

    fun setTokenExpiration(expiration: Long) = tokenStore.setAccessTokenExpiry(expiration)

    /**
     * Stores refreshed company tokens (company id to token) for the companies already known; the selected
     * company's token becomes the one sent from now on.
     */
    fun saveAccessTokens(tokens: Map<String, String>): Single<Map<String, String>> = Single.fromCallable {
        tokenStore.putTokens(tokens)
        tokens[companyStore.currentCompanyId]?.let { tokenStore.setRefreshToken(it) }
        tokens
    }
}
