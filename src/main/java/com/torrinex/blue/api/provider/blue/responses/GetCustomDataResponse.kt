package com.torrinex.blue.api.provider.blue.responses

import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ExpenseApi
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ZenneraApi
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi

import o6.c_2

/**
 * Each of the three containers is nullable on its own, so any combination may be absent.
 */
data class GetCustomDataResponse(@c_2("Zennera") val zenneraApi: ZenneraApi?, @c_2("Severa") val severaApi: SeveraApi?, @c_2("Expense") val expenseApi: ExpenseApi?) : BaseResponseApi()
