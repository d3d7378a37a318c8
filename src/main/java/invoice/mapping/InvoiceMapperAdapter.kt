/*
 * Implements InvoiceMapper by passing both conversions on to a DocumentMapper and mapping invoice
 * states itself, one InvoiceState per response state, in the same order.
 */
package invoice.mapping

import app.expense.model.ReceiptAttachment
import com.torrinex.blue.api.provider.blue.responses.GetInvoiceStatesResponse
import document.mapping.DocumentMapper
import invoice.InvoiceData
import invoice.InvoiceState

class InvoiceMapperAdapter(private val delegate: DocumentMapper) : InvoiceMapper {

    /**
     * A null invoice list becomes an empty list, and null ids become empty strings, before the
     * delegate gets them.
     */
    override fun buildMetadata(
        invoices: List<InvoiceData>?,
        companyId: String?,
        userGuid: String?
    ): List<ReceiptAttachment> = delegate.toUploadDocuments(invoices.orEmpty(), companyId.orEmpty(), userGuid.orEmpty())

    override fun toInvoices(metadataList: List<ReceiptAttachment>): List<InvoiceData> =
        delegate.toDocumentsFromUploads(metadataList)

    override fun mapInvoiceStates(invoiceStateList: ArrayList<GetInvoiceStatesResponse.State>?): List<InvoiceState> {
        val invoiceStates = arrayListOf<InvoiceState>()
        // A null input gives an empty list rather than null, and so does an empty input.
        if (invoiceStateList == null) return invoiceStates
        for (state in invoiceStateList) {
            invoiceStates.add(InvoiceState(state.state, state.invoiceId))
        }
        return invoiceStates
    }
}
