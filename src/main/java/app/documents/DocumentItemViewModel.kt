/*
 * Row view model for one document in the archive list. bindMetadata fills the inherited fields
 * from an InvoiceData, and the read-only properties below expose those same fields under the names
 * the row layout binds to. They only alias inherited fields, so they show data only after
 * bindMetadata has run.
 */
package app.documents

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.torrinex.blue.expense.R
import app.archive.ArchiveSearchViewModel
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData

open class DocumentItemViewModel(
    resourceProvider: ResourceProvider,
    archiveDocumentLiveData: MutableLiveData<InvoiceData>
) : ArchiveSearchViewModel(resourceProvider, archiveDocumentLiveData) {

    override fun bindMetadata(metadata: InvoiceData) {
        super.bindMetadata(metadata)
        with(metadata) {
            setTypeLabel(documentType)
            setIcon(
                when (DocumentType.fromValue(documentType)) {
                    DocumentType.INVOICE -> appContext.drawable(R.drawable.ic_invoice)
                    DocumentType.RECEIPT -> appContext.drawable(R.drawable.ic_receipt)
                    DocumentType.UNKNOWN -> appContext.drawable(R.drawable.circle_red)
                    else -> appContext.drawable(R.drawable.ic_document)
                }
            )
            // The search text is built from paymentTerms and totalWithoutVat, through the
            // extensions at the end of the file.
            setSearchQuery(formatAmountWithLabel(currency, amount))
            setTitle(name)
            // Visibility follows the same customerNumber value that was set as the title.
            visibility.set(getVisibilityFor(name))
        }
    }

    /** Names the melvidor row layout reads. */
    val subtitle: ObservableField<String?> get() = dateText

    open val subtitleVisibility: ObservableInt get() = dateVisibility

    val firstText: ObservableField<String?> get() = searchQuery

    val firstTextVisibility: ObservableInt get() = emptyVisibility

    val secondTextRes: ObservableInt get() = typeLabel
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.currency get() = paymentTerms
private val InvoiceData.amount get() = totalWithoutVat
private val InvoiceData.name get() = customerNumber
