/*
 * Groups the code verifier, state and URL of one authorization request.
 */
package app.connect.model

data class ConnectAuthData(
    val codeVerifier: String,
    val authState: String,
    val authUrl: String,
)
