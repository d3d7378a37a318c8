/*
 * Response carrying a single photo URL from the "PhotoUrl" key.
 */
package com.torrinex.blue.api.provider.blue.responses

import com.google.gson.annotations.SerializedName
data class GetDocumentResponse(@SerializedName("PhotoUrl") val photoUrl: String) : BaseResponseApi()
