package com.torrinex.blue.api.provider.blue.responses

import o6.c_2

/**
 * inboundEmail is declared non-null, so callers read it without a null check.
 */
data class GetEmailResponse(@c_2("InboundEmail") val inboundEmail: String) : BaseResponseApi()
