package com.torrinex.blue.api.provider.blue.responses

import com.google.gson.annotations.SerializedName
/**
 * @file BaseResponseApi.kt
 * Purpose: Class that defines the minimum data that all Blue API response will have.
 */
open class BaseResponseApi {
    @SerializedName("Message")
    var message: String? = null

    /**
     * Starts at 55, so an unassigned response reads 55, not zero.
     */
    @SerializedName("Response")
    var response: Int = 55
}
