/*
 * Reads the token from the company repository on every access, returning an empty string when none
 * is stored.
 */
package app.session

import company2.CompanyRepository

/**
 * Exposes the stored access token.
 */
class AccessTokenProvider internal constructor(private val preferences: CompanyRepository) {

    val accessToken: String
        get() {
            return preferences.getToken() ?: ""
        }
}
