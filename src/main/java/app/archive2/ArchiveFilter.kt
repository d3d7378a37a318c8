package app.archive2

import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import metadata.MetadataHolder
import java.util.Locale
import util.resources.ResourceProvider

/** Base filter based on which all integration specific filters were created. */
internal sealed class ArchiveFilter : ItemFilter {

    override var query: String? = null
    val items = mutableListOf<MetadataHolder>()

    /**
     * A whitespace-only query counts as non-empty.
     */
    override fun isEmpty(): Boolean = query.isNullOrEmpty()
    override fun search(query: CharSequence): List<MetadataHolder> {
        // An empty query clears the stored query and returns the backing list itself, so a later
        // setItems changes that result.
        val result = if (query.isEmpty()) {
            this.query = null
            items
        } else {
            this.query = query.toString()
            fieldsFiltered(query.toString())
        }

        return result
    }

    /** Create and return filtered items based on passed in query. */
    private fun fieldsFiltered(query: String): List<MetadataHolder> =
        items.filter { holder ->
            holder.metadata?.let { metadata ->
                fields(metadata)?.any {
                    // Matching is a case-insensitive substring test in the default locale, so
                    // "INV" matches "inv-12". Null metadata or null fields never match.
                    it?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true
                } == true
            } == true
        }

    override fun setItems(items: List<MetadataHolder>) {
        // This replaces the previous items rather than appending to them.
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * Get the fields array that serves as data source on which search should be performed.
     *
     * @param metadata Metadata on which the search is performed.
     * @return Fields array.
     */
    abstract fun fields(metadata: InvoiceData): Array<String?>

    /** Return document/receipt type label. */
    fun getTypeLabel(resources: ResourceProvider, type: Int): String =
        resources.getString(
            when (type) {
                // Unrecognised type values fall back to the unknown label instead of throwing.
                DocumentType.INVOICE.value -> R.string.torrinex_blue_invoice
                DocumentType.RECEIPT.value -> R.string.torrinex_blue_receipt
                DocumentType.DOCUMENT.value -> R.string.torrinex_blue_document
                DocumentType.CREDIT_NOTE.value -> R.string.torrinex_blue_label_type_credit_note
                DocumentType.PAYMENT.value -> R.string.torrinex_blue_label_type_payment
                DocumentType.REMINDER.value -> R.string.torrinex_blue_label_type_reminder
                DocumentType.OTHER.value -> R.string.torrinex_blue_label_type_other
                else -> R.string.torrinex_blue_document_type_unknown
            },
        )
}
