package com.torrinex.blue.api.provider.blue.responses

import o6.JsonName

/**
 * @file CreateDocumentResponse.kt
 * Purpose: Class that defines a create document Blue API response.
 */
data class CreateDocumentResponse(

    @JsonName("PhotoId")
    val documentGuid: String

) : BaseResponseApi()
