/*
 * Wraps one list of currency entries, each a code with its country codes.
 */
package com.torrinex.blue.domain.currency.model

data class IntegrationCurrencies(
    val alreDexCurrencies: List<CurrencyIso4217>
)
