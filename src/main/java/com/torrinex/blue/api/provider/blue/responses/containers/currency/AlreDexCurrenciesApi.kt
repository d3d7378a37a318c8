package com.torrinex.blue.api.provider.blue.responses.containers.currency

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Container for [CurrencyApi] used to match the response JSON body
 */
data class AlreDexCurrenciesApi(
    @JsonKey("Currencies") val currencies: ArrayList<CurrencyApi>?
)
