package com.torrinex.blue.domain.currency.model

/**
 * Pairs one currency code with a list of country codes.
 */
data class CurrencyIso4217(
    val countryCode: ArrayList<String>,
    val currencyCode: String
) {
    /**
     * The currency code, and the country codes that stand for it, under the names the AlreDex form
     * reads them by.
     */
    val code: String get() = currencyCode
    val aliases: List<String> get() = countryCode
}
