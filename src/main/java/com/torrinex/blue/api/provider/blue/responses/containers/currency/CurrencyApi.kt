package com.torrinex.blue.api.provider.blue.responses.containers.currency

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Object used to parse the currency response
 *
 *  @param currencyCode currency code
 *  @param countryCodes country codes
 */
data class CurrencyApi(
    @JsonKey("Code") val currencyCode: String,
    @JsonKey("CountryCodes") val countryCodes: ArrayList<String>
)
