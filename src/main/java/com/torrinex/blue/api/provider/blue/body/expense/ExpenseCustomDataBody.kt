package com.torrinex.blue.api.provider.blue.body.expense

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * @file ExpenseCustomDataBody.kt
 * Purpose: Class that defines the Blue API custom data for an ExpenseType object.
 */
data class ExpenseCustomDataBody(
    @Expose
    @SerializedName("ExpenseType")
    val expenseType: ExpenseTypeBody?,

    @Expose
    @SerializedName("Currency")
    val currency: ExpenseCurrencyBody?
)
