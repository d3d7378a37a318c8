/*
 * Declares storage for authentication state: access and refresh tokens with the access expiry, a
 * connect refresh token, a connect token id with its timestamp, an API token object, and a list of
 * tokens keyed by company id that can be added, updated, removed or rebuilt.
 */
package token

import api.token.ApiTokenData
import integration.data.Integration

interface TokenStore {

    fun clearConnectTokenId()
    fun clearTokens()
    fun findTokenForCompany(id: String): String?

    fun getAccessToken(): String?
    fun getAccessTokenExpiry(): Long
    fun getApiToken(): ApiTokenData?
    fun getConnectRefreshToken(): String?
    fun getConnectTokenId(): String
    fun getConnectTokenIdTimestamp(): Long
    fun getRefreshToken(): String?
    fun getTokenFor(integration: Integration): String?

    fun rebuildTokenList(tokens: List<String>)
    fun setAccessToken(token: String?)
    fun setAccessTokenExpiry(timestamp: Long)
    fun setApiToken(token: ApiTokenData)

    fun setConnectRefreshToken(token: String)
    fun setConnectTokenId(id: String, timestamp: Long)
    fun setRefreshToken(refreshToken: String?)
    fun removeTokens(ids: List<String>)
    fun addToken(accessToken: String, companyId: String)
    fun putTokens(tokens: Map<String, String>)
}
