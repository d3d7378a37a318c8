package com.torrinex.blue.api.provider.blue.body.expense

import java.util.Date

import o6.Exposed
import o6.JsonName

/**
 * @file ExpenseTypeBody.kt
 * Purpose: Class that represents an ExpenseType object in Blue API.
 */
data class ExpenseTypeBody(
    @Exposed
    @JsonName("Name")
    val name: String,

    @Exposed
    @JsonName("Code")
    val code: String,

    @Exposed
    @JsonName("ValidFromUtc")
    val validFrom: Date?,

    @Exposed
    @JsonName("ValidUntilUtc")
    val validUntil: Date?,

    @Exposed
    @JsonName("TimesUsed")
    val timesUsed: Long
)
