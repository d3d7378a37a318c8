/*
 * Supplies the type picker dialog with a localized label for each document type id and with its
 * title resource.
 */
package document.type

import app.dialog.TypePickerDialog
import com.torrinex.blue.expense.R
import document.model.DocumentType

class DocumentTypeLabels : TypePickerDialog() {
    override fun getTypeLabel(typeId: Int): String {
        // Ids are matched against each DocumentType's value; any other id gets the unknown-type
        // label rather than throwing.
        return getString(when (typeId) {
            DocumentType.INVOICE.value -> R.string.torrinex_blue_invoice
            DocumentType.RECEIPT.value -> R.string.torrinex_blue_receipt
            DocumentType.DOCUMENT.value -> R.string.torrinex_blue_document
            DocumentType.CREDIT_NOTE.value -> R.string.torrinex_blue_label_type_credit_note
            DocumentType.PAYMENT.value -> R.string.torrinex_blue_label_type_payment
            DocumentType.REMINDER.value -> R.string.torrinex_blue_label_type_reminder
            DocumentType.OTHER.value -> R.string.torrinex_blue_label_type_other
            else -> R.string.torrinex_blue_document_type_unknown
        })
    }

    /**
     * Returns the string resource id used as the picker's title.
     */
    override fun getTitleResId(): Int = R.string.torrinex_blue_typepicker_title
}
