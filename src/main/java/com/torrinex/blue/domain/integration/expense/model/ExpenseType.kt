/*
 * Represents an expense type with an optional validity window and a usage count, or a placeholder
 * whose name is the given empty text. Equality and hashing use only code, and all placeholders
 * share EMPTY_TYPE_GUID as their code.
 */
package com.torrinex.blue.domain.integration.expense.model

import java.util.Date

class ExpenseType {

    val name: String
    val code: String
    val validFrom: Date?
    val validUntil: Date?
    val timesUsed: Long
    val isEmptyValue: Boolean

    constructor(name: String, code: String, validFrom: Date?, validUntil: Date?, timesUsed: Long) {
        this.name = name
        this.code = code
        this.validFrom = validFrom
        this.validUntil = validUntil
        this.timesUsed = timesUsed
        isEmptyValue = false
    }

    /**
     * Placeholders have no validity window, so isValid returns true for them on any date.
     */
    constructor(emptyText: String) {
        isEmptyValue = true
        name = emptyText
        code = EMPTY_TYPE_GUID
        timesUsed = 0
        validFrom = null
        validUntil = null
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ExpenseType -> code == other.code
            else -> false
        }
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    /**
     * Returns true unless the date is strictly before validFrom or strictly after validUntil; a
     * null bound leaves that side open, and a date equal to either bound counts as valid.
     */
    fun isValid(date: Date): Boolean {
        return !((validFrom != null && date.before(validFrom)) || validUntil != null && date.after(validUntil))
    }

    companion object {
        const val MOST_USED_EXPENSE_TYPE_SIZE = 5
        const val EMPTY_TYPE_GUID = "-1"
    }
}
