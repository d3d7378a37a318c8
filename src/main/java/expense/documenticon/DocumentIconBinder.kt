package expense.documenticon

import app.archive.ArchiveSearchViewModel
import com.torrinex.blue.expense.R
import document.model.DocumentType
import invoice.InvoiceData
import util.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData

class DocumentIconBinder(
    resourceProvider: ResourceProvider,
    invoiceLiveData: MutableLiveData<InvoiceData>
) : ArchiveSearchViewModel(
    resourceProvider, invoiceLiveData
) {
    override fun bindMetadata(metadata: InvoiceData) {
        super.bindMetadata(metadata)
        setDocumentType(metadata.documentType)

        with(resourceManager) {
            setIcon(
                when (DocumentType.fromValue(metadata.documentType)) {
                    DocumentType.INVOICE -> getDrawable(R.drawable.ic_invoice)
                    DocumentType.RECEIPT -> getDrawable(R.drawable.ic_receipt)
                    DocumentType.UNKNOWN -> getDrawable(R.drawable.circle_red)
                    else -> getDrawable(R.drawable.ic_document)
                }
            )
        }

        setDescription(formatDescription(metadata.title, metadata.subtitle))

        setStatus(metadata.status)
        // The status color is set together with the status so both always match the same metadata.
        statusColor.l(resolveStatusColor(metadata.status))
    }
}
