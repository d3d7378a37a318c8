/*
 * Declares a call turning a login type into a string.
 */
package app.auth4

import com.torrinex.blue.domain.token.model.LoginType

interface TokenResolver {
  fun resolveToken(loginType: LoginType): String
}
