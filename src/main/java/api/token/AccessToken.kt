/*
 * Immutable pair of an access token string and its expiration date.
 */
package api.token

import java.util.Date

data class AccessToken(val token: String, val expirationDate: Date)
