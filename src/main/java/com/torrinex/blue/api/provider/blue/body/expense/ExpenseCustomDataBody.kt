package com.torrinex.blue.api.provider.blue.body.expense

import o6.Exposed
import o6.JsonName

/**
 * @file ExpenseCustomDataBody.kt
 * Purpose: Class that defines the Blue API custom data for an ExpenseType object.
 */
data class ExpenseCustomDataBody(
    @Exposed
    @JsonName("ExpenseType")
    val expenseType: ExpenseTypeBody?,

    @Exposed
    @JsonName("Currency")
    val currency: ExpenseCurrencyBody?
)
