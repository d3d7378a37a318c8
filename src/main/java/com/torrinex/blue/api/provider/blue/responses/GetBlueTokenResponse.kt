package com.torrinex.blue.api.provider.blue.responses

import java.util.Date

import o6.JsonName

/**
 * @file GetBlueTokenResponse.kt
 * Purpose: Class that defines a get token Blue API response.
 */
data class GetBlueTokenResponse(
    @JsonName("Token")
    private val token: String?,

    @JsonName("UserId")
    private val userId: String?,

    @JsonName("AccessToken")
    val accessToken: AccessToken?,

    @JsonName("CustomerId")
    val customerId: String?
    ) : BaseResponseApi()
{
    /**
     * Access to the token field in a null safe way.
     */
    fun getNonNullToken() = token ?: "-1"

    /**
     * Access to the userId field in a null safe way.
     */
    fun getNonNullUserId() = userId ?: "-1"


    /**
     * Both fields are non-null, but the enclosing accessToken property may be null, so check it
     * before reading value or expiry.
     */
    data class AccessToken(
        @JsonName("Value")
        val accessToken: String,

        @JsonName("ExpirationTimeUtc")
        val expirationDate: Date
    )
}
