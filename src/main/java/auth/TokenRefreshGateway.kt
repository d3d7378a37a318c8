package auth

import token.TokenStore

/**
 * Stores a company token the user renewed on the invalid-token screen, so the next backend calls
 * for that company carry it.
 */
class TokenRefreshGateway(private val tokenStore: TokenStore) {

    fun saveToken(companyId: String, token: String) {
        tokenStore.addToken(token, companyId)
        // The renewed token is the selected company's: the one the access token is refreshed with.
        tokenStore.setRefreshToken(token)
    }
}
