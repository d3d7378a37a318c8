package com.torrinex.blue.api.provider.blue.responses

import com.google.gson.annotations.SerializedName
/**
 * @file CreateDocumentResponse.kt
 * Purpose: Class that defines a create document Blue API response.
 */
data class CreateDocumentResponse(

    @SerializedName("PhotoId")
    val documentGuid: String

) : BaseResponseApi()
