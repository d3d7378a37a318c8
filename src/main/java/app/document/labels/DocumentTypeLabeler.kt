/*
 * Labels the receipt type "Receipt" and every other value "Invoice".
 */
package app.document.labels

import document.model.DocumentType

class DocumentTypeLabeler : DocumentTypeLabel {
    override fun getLabel(documentType: Int): String {
        return if (documentType == DocumentType.RECEIPT.value) "Receipt" else "Invoice"
    }
}
