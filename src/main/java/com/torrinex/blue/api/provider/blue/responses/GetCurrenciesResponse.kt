package com.torrinex.blue.api.provider.blue.responses

import com.torrinex.blue.api.provider.blue.responses.containers.currency.AlreDexCurrenciesApi

import o6.c_2

/**
 * The container is nullable, so callers must handle a response with no currency data.
 */
data class GetCurrenciesResponse(@c_2("AlreDex") val alreDexCurrenciesApi: AlreDexCurrenciesApi?) : BaseResponseApi()
