/*
 * Gson fills three independent nullable containers from the "Zennera", "Severa" and "Expense"
 * keys, so a response may carry any subset of them.
 */
package com.torrinex.blue.api.provider.blue.responses

import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ExpenseApi
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ZenneraApi
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import com.google.gson.annotations.SerializedName


/**
 * Callers must null-check each of the three fields on its own.
 */
data class GetCustomDataResponse(@SerializedName("Zennera") val zenneraApi: ZenneraApi?, @SerializedName("Severa") val severaApi: SeveraApi?, @SerializedName("Expense") val expenseApi: ExpenseApi?) : BaseResponseApi()
