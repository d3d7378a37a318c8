/*
 * Represents a currency offered for expenses, or, through the one-argument constructor, a
 * placeholder entry whose country name and string form are its empty text. Equality and hashing
 * use only guid, so every placeholder, which always gets EMPTY_CURRENCY_GUID, equals every other.
 */
package com.torrinex.blue.domain.integration.expense.model

class ExpenseCurrency(countryName: String, val currencyCode: String, val timesUsed: Long, val guid: String) {

    // Placeholder entries show their empty text instead of a country name
    val countryName: String = countryName
        get() = if (isEmptyValue) emptyText else field

    var isEmptyValue = false
        private set
    private var emptyText: String = ""

    constructor(emptyText: String) : this(
        countryName = "",
        currencyCode = "",
        timesUsed = 0,
        guid = EMPTY_CURRENCY_GUID
    ) {
        // Set in the body because the primary constructor's initializers run first and leave the
        // flag false.
        isEmptyValue = true
        this.emptyText = emptyText
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ExpenseCurrency -> {
                // Only the guid is compared, so two entries with different names or codes but the
                // same guid are equal.
                guid == other.guid
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return guid.hashCode()
    }

    /**
     * For example, country name Sweden with code SEK gives "Sweden (SEK)".
     */
    override fun toString(): String {
        return if (isEmptyValue) {
            emptyText
        } else {
            "$countryName ($currencyCode)"
        }
    }

    companion object {
        const val MOST_USED_CURRENCIES_COUNT = 5
        const val EMPTY_CURRENCY_GUID = "-1"
    }
}
