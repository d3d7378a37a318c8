/*
 * Holds small text and integration checks for handling JSON text: which integrations use invoice
 * automation, trimming after the first closing brace, testing for a final brace, and a null-aware
 * equality check.
 */
package app.textutil

import integration.data.Integration

/**
 * Helpers for interpreting (parts of) JSON texts.
 */
class DefaultJsonTextHelper(private val accountType: Integration) : JsonTextHelper {
    override fun usesInvoiceAutomation(): Boolean {
        return accountType == Integration.MELVIDOR ||
                accountType == Integration.ADMINISTRATION ||
                accountType == Integration.ALREDEX
    }

    override fun trimAfterClosingBrace(s: String): String {
        val bracketIndex = s.indexOf("}")
        // indexOf returns -1 when no brace exists; with 0 it returns "" as well, while "{a}x"
        // (index 2) gives "{a}".
        if (bracketIndex < 1) {
            return ""
        }
        return s.substring(0, (bracketIndex + 1))
    }

    override fun endsWithBrace(s: String): Boolean {
        // Strings of length 0 or 1 are compared whole, so "" gives false and "}" gives true.
        val lastCharacter = if (s.length <= 1) {
            s
        } else {
            s.substring(s.length - 1)
        }
        return lastCharacter == "}"
    }

    /**
     * A null first value is never equal, even when second is also null.
     */
    override fun isEqualTo(first: String?, second: String?): Boolean {
        if (first == null) return false

        return first == second
    }
}
