package com.torrinex.blue.api.provider.blue.responses.containers.customdata

import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCurrencyBody
import com.torrinex.blue.api.provider.blue.body.expense.ExpenseTypeBody

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Container for
 * [ExpenseTypeBody] and [ExpenseCurrencyBody] used to match the response JSON body
 */
data class ExpenseApi(
    @JsonKey("ExpenseTypes") val expenseTypes: ArrayList<ExpenseTypeBody>?,
    @JsonKey("Currencies") val currencies: ArrayList<ExpenseCurrencyBody>?
)
