package totals

/**
 * The sender of a scanned document as the scan read it: [first] is its organisation number and
 * [second] its name. The forms read the same two values under their own field names.
 */
data class DocumentTotals(val first: String?, val second: String?) {
    val accountNumber: String? get() = first
    val accountName: String? get() = second
    val documentNumber: String? get() = first
    val supplierName: String? get() = second
}
