package app.textutil

/**
 * Helpers for interpreting or modifying JSON texts.
 */
interface JsonTextHelper {
    /**
     * Compare two nullable Strings for equality; `false` if `first` is null.
     */
    fun isEqualTo(first: String?, second: String?): Boolean

    /**
     * Whether the account type is MELVIDOR, ADMINISTRATION or ALREDEX.
     */
    fun usesInvoiceAutomation(): Boolean

    /**
     * Keeps the text up to and including the _first_ '}' and removes the rest.
     * Returns an empty string if there is no '}' or it is the first character.
     */
    fun trimAfterClosingBrace(s: String): String

    /**
     * Whether `s` ends with `}`.
     */
    fun endsWithBrace(s: String): Boolean
}
