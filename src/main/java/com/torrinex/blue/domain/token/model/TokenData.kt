/*
 * Pairs a token string, which can be replaced in place, with a fixed company ID.
 */
package com.torrinex.blue.domain.token.model

data class TokenData(
    var token: String,
    val companyId: String
)
