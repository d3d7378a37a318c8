/*
 * Gson model of a token response. Every parameter has a default, so missing JSON keys leave empty
 * strings or zero. The error field comes from BaseResponse.
 */
package app.auth3

import com.google.gson.annotations.SerializedName
data class ConnectAuthResponse(
        @SerializedName("id_token")
        val idToken: String = "",
        @SerializedName("access_token")
        val accessToken: String = "",
        @SerializedName("expires_in")
        val expiresIn: Int = 0,
        @SerializedName("token_type")
        val tokenType: String = "",
        @SerializedName("refresh_token")
        val refreshToken: String = ""
) : BaseResponse()
