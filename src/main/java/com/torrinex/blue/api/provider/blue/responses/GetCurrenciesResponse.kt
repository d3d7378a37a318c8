/*
 * Gson reads the top-level "AlreDex" JSON key into a nullable currencies container, shared base
 * response included.
 */
package com.torrinex.blue.api.provider.blue.responses

import com.torrinex.blue.api.provider.blue.responses.containers.currency.AlreDexCurrenciesApi
import com.google.gson.annotations.SerializedName


data class GetCurrenciesResponse(@SerializedName("AlreDex") val alreDexCurrenciesApi: AlreDexCurrenciesApi?) : BaseResponseApi()
