package com.torrinex.blue.api.provider.blue.body.expense

import o6.Exposed
import o6.JsonName

/**
 * @file ExpenseCurrencyBody.kt
 * Purpose: DTO that represents an ExpenseCurrency object in Blue API.
 */
data class ExpenseCurrencyBody(
    @Exposed
    @JsonName("CountryName")
    val countryName: String,

    @Exposed
    @JsonName("CurrencyCode")
    val currencyCode: String,

    @Exposed
    @JsonName("TimesUsed")
    val timesUsed: Long,

    @Exposed
    @JsonName("Guid")
    val guid: String
)
