/*
 * Binds an InvoiceData item for the archive list by choosing an icon from its document type and
 * showing the supplier name as title. The base class's binding runs first, and the type label,
 * icon, title and visibility are then set on top of it. Visibility follows the title value through
 * getVisibilityFor.
 */
package app.icons

import androidx.lifecycle.MutableLiveData
import app.archive.ArchiveItemViewModel
import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider

/**
 * @see ArchiveItemViewModel
 */
class DocumentIconPresenter(
    resourceProvider: ResourceProvider,
    metadataLiveData: MutableLiveData<InvoiceData>
) : ArchiveItemViewModel(
    resourceProvider,
    metadataLiveData
) {
    override fun bindMetadata(data: InvoiceData) {
        super.bindMetadata(data)
        setTypeLabel(data.documentType)

        // DocumentType.fromValue maps the raw type; every type besides the three listed falls to
        // the generic document icon.
        val icon = when (DocumentType.fromValue(data.documentType)) {
            DocumentType.INVOICE -> resourceManager.getDrawable(R.drawable.ic_invoice)
            DocumentType.RECEIPT -> resourceManager.getDrawable(R.drawable.ic_receipt)
            DocumentType.UNKNOWN -> resourceManager.getDrawable(R.drawable.circle_red)
            else -> resourceManager.getDrawable(R.drawable.ic_document)
        }

        setIcon(icon)
        setTitle(data.supplierName)
        visibility.set(getVisibilityFor(data.supplierName))
    }
}

// InvoiceData members under the names this file uses (see the InvoiceData note of area 11).
private val InvoiceData.supplierName get() = customerNumber
