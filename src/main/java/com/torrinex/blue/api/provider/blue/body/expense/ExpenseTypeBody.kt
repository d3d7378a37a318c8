package com.torrinex.blue.api.provider.blue.body.expense

import java.util.Date
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


/**
 * @file ExpenseTypeBody.kt
 * Purpose: Class that represents an ExpenseType object in Blue API.
 */
data class ExpenseTypeBody(
    @Expose
    @SerializedName("Name")
    val name: String,

    @Expose
    @SerializedName("Code")
    val code: String,

    @Expose
    @SerializedName("ValidFromUtc")
    val validFrom: Date?,

    @Expose
    @SerializedName("ValidUntilUtc")
    val validUntil: Date?,

    @Expose
    @SerializedName("TimesUsed")
    val timesUsed: Long
)
