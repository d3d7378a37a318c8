package app.auth3

import o6.c_2

/**
 * With no arguments, strings default to "" and expiresIn to 0; error comes from BaseResponse.
 */
data class ConnectAuthResponse(
        @c_2("id_token")
        val idToken: String = "",
        @c_2("access_token")
        val accessToken: String = "",
        @c_2("expires_in")
        val expiresIn: Int = 0,
        @c_2("token_type")
        val tokenType: String = "",
        @c_2("refresh_token")
        val refreshToken: String = ""
) : BaseResponse()
