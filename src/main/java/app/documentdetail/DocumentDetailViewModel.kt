/*
 * Fills a document detail row's observable fields from an invoice, building on the archive search
 * view model. bindMetadata runs the base binding first. It then sets the document icon, a subtitle
 * from the product name or document type, an amount line, and a title with its visibility. The
 * getters at the end expose those same fields under the names the row layout reads.
 */
package app.documentdetail

import app.archive.ArchiveSearchViewModel
import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

class DocumentDetailViewModel(
    resourceProvider: ResourceProvider,
    document: MutableLiveData<InvoiceData>
) : ArchiveSearchViewModel(resourceProvider, document) {
    /**
     * Subtitle text, exposed to the layout as subtitleText.
     */
    val title2 = ObservableField<String>()

    override fun bindMetadata(invoice: InvoiceData) {
        super.bindMetadata(invoice)

        setIcon(resourceProvider.getDrawable(R.drawable.ic_document))
        // A product name wins; otherwise the document type value maps to a label, and any value
        // not listed gets the unknown-type string.
        val titleView = invoice.severaCustomData?.product?.name ?: resourceProvider.getString(
            when (invoice.documentType) {
                DocumentType.INVOICE.value -> R.string.torrinex_blue_invoice
                DocumentType.RECEIPT.value -> R.string.torrinex_blue_receipt
                DocumentType.DOCUMENT.value -> R.string.torrinex_blue_document
                DocumentType.CREDIT_NOTE.value -> R.string.torrinex_blue_label_type_credit_note
                DocumentType.PAYMENT.value -> R.string.torrinex_blue_label_type_payment
                DocumentType.REMINDER.value -> R.string.torrinex_blue_label_type_reminder
                DocumentType.OTHER.value -> R.string.torrinex_blue_label_type_other
                else -> R.string.torrinex_blue_document_type_unknown
            }
        )
        // This compares by identity, so a new but equal string still triggers the assignment and
        // the change notification.
        if (titleView !== title2.get()) {
            title2.set(titleView)
        }
        // Built from paymentTerms and totalWithoutVat through the private aliases at the end of
        // the file.
        val searchQueryText = formatAmountWithLabel(invoice.label, invoice.amount)

        setSearchQuery(searchQueryText)
        setTitle(invoice.title)
        // Visibility follows the title value itself, which comes from customerNumber.
        titleVisibility.set(getVisibilityFor(invoice.title))
    }

    /** Names the severa row layout reads. */
    val titleText: ObservableField<String?> get() = title

    val subtitleText: ObservableField<String> get() = title2

    val amountText: ObservableField<String?> get() = searchQuery

    val detailText: ObservableField<String?> get() = dateText

    val detailVisibility: ObservableInt get() = dateVisibility
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.label get() = paymentTerms
/**
 * Each alias only renames an InvoiceData member; no value is converted.
 */
private val InvoiceData.amount get() = totalWithoutVat
private val InvoiceData.title get() = customerNumber
