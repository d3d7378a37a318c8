package app.archive2

import invoice.InvoiceData
import java.text.SimpleDateFormat

/** Expense Manager archive item filter. */
internal class ExpenseFilter : ArchiveFilter() {

    /**
     * A missing draft or expense type yields a null field, which never matches.
     */
    override fun fields(metadata: InvoiceData): Array<String?> {
        return arrayOf(
            metadata.date?.let { SimpleDateFormat.getDateInstance().format(it) },
            metadata.documentNumber,
            metadata.expenseDraft?.expenseType?.name,
        )
    }
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.documentNumber get() = referenceNumber
private val InvoiceData.expenseDraft get() = expense
