/*
 * Converts invoices to receipt attachments and back, and turns a nullable list of invoice-state
 * responses into InvoiceState values.
 */
package invoice.mapping

import app.expense.model.ReceiptAttachment
import com.torrinex.blue.api.provider.blue.responses.GetInvoiceStatesResponse
import invoice.InvoiceData
import invoice.InvoiceState

interface InvoiceMapper {

    fun buildMetadata(invoices: List<InvoiceData>?, companyId: String?, userGuid: String?): List<ReceiptAttachment>

    fun toInvoices(metadataList: List<ReceiptAttachment>): List<InvoiceData>

    fun mapInvoiceStates(invoiceStateList: ArrayList<GetInvoiceStatesResponse.State>?): List<InvoiceState>

}
