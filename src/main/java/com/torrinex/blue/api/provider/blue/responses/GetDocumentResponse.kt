package com.torrinex.blue.api.provider.blue.responses

import o6.c_2

/**
 * photoUrl is declared non-null, unlike most fields in these responses.
 */
data class GetDocumentResponse(@c_2("PhotoUrl") val photoUrl: String) : BaseResponseApi()
