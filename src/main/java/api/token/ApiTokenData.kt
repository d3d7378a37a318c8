/*
 * Immutable pair of an API token and the server environment it targets.
 */
package api.token

import com.torrinex.blue.domain.server.ServerEnvironment

data class ApiTokenData(val token: String, val environment: ServerEnvironment)
