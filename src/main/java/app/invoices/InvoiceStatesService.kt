/*
 * Contract for loading one invoice's states as a single asynchronous response.
 */
package app.invoices

import com.torrinex.blue.api.provider.blue.responses.GetInvoiceStatesResponse
import io.reactivex.rxjava3.core.Single

interface InvoiceStatesService {
    fun getInvoiceStates(invoiceId: String): Single<GetInvoiceStatesResponse>
}
