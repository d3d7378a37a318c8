package com.torrinex.blue.domain.currency.model

/**
 * Pairs one currency code with a list of country codes.
 */
data class CurrencyIso4217(
    val countryCode: ArrayList<String>,
    val currencyCode: String
)
