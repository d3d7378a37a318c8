/*
 * Response carrying one inbound email address from the "InboundEmail" key.
 */
package com.torrinex.blue.api.provider.blue.responses

import com.google.gson.annotations.SerializedName
data class GetEmailResponse(@SerializedName("InboundEmail") val inboundEmail: String) : BaseResponseApi()
