package app.invoices

import com.torrinex.blue.api.provider.blue.responses.GetInvoiceStatesResponse
import xn.q_2

/**
 * Fetches the states of a single invoice, identified by its id.
 */
interface InvoiceStatesService {
    fun getInvoiceStates(invoiceId: String): q_2<GetInvoiceStatesResponse>
}
