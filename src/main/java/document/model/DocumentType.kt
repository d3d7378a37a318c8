/*
 * Maps integer ids to document kinds: 0 through 6 name the known kinds, and UNKNOWN carries -1 as
 * the fallback.
 */
package document.model

@Suppress("MagicNumber")
enum class DocumentType(val value: Int) {
    UNKNOWN(-1),
    INVOICE(0),
    RECEIPT(1),
    DOCUMENT(2),
    CREDIT_NOTE(3),
    PAYMENT(4),
    REMINDER(5),
    OTHER(6);

    companion object {
        /**
         * A JVM-static alias for fromValue, so Java callers can call it on the enum class itself.
         */
        @JvmStatic
        fun getDocumentType(documentTypeId: Int) = fromValue(documentTypeId)

        @Suppress("MagicNumber")
        fun fromValue(value: Int): DocumentType {
            return when {
                value == INVOICE.value -> INVOICE
                value == RECEIPT.value -> RECEIPT
                value == DOCUMENT.value -> DOCUMENT
                value == CREDIT_NOTE.value -> CREDIT_NOTE
                value == PAYMENT.value -> PAYMENT
                value == REMINDER.value -> REMINDER
                value == OTHER.value -> OTHER
                else -> UNKNOWN
            }
        }
    }
}
