package com.torrinex.blue.api.provider.blue.responses

import java.util.Date
import com.google.gson.annotations.SerializedName


/**
 * @file GetBlueTokenResponse.kt
 * Purpose: Class that defines a get token Blue API response.
 */
data class GetBlueTokenResponse(
    @SerializedName("Token")
    private val token: String?,

    @SerializedName("UserId")
    private val userId: String?,

    @SerializedName("AccessToken")
    val accessToken: AccessToken?,

    @SerializedName("CustomerId")
    val customerId: String?
    ) : BaseResponseApi()
{
    /**
     * Access to the token field in a null safe way.
     */
    val nonNullToken: String get() = token ?: "-1"

    /**
     * Access to the userId field in a null safe way.
     */
    val nonNullUserId: String get() = userId ?: "-1"


    /**
     * Both fields are non-null, but the enclosing accessToken property may be null, so check it
     * before reading value or expiry.
     */
    data class AccessToken(
        @SerializedName("Value")
        val accessToken: String,

        @SerializedName("ExpirationTimeUtc")
        val expirationDate: Date
    )
}
