package com.torrinex.blue.api.provider.blue.body.expense

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * @file ExpenseCurrencyBody.kt
 * Purpose: DTO that represents an ExpenseCurrency object in Blue API.
 */
data class ExpenseCurrencyBody(
    @Expose
    @SerializedName("CountryName")
    val countryName: String,

    @Expose
    @SerializedName("CurrencyCode")
    val currencyCode: String,

    @Expose
    @SerializedName("TimesUsed")
    val timesUsed: Long,

    @Expose
    @SerializedName("Guid")
    val guid: String
)
