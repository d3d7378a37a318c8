/*
 * Fetches an invoice's states from the Blue service. The service call is built first, then passed
 * with the GET_INVOICE_STATES endpoint to the inherited executeRequest, whose Single is returned.
 */
package app.invoices

import blue.provider.BlueServiceHolder
import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.provider.blue.responses.GetInvoiceStatesResponse
import javax.inject.Inject
import base.BaseApiCaller
import requests.RequestExecutor
import io.reactivex.rxjava3.core.Single

class InvoiceStatesClient @Inject constructor(
    val invoiceStatesProvider: BlueServiceHolder,
    requestExecutor: RequestExecutor
) : BaseApiCaller(requestExecutor), InvoiceStatesService {
    override fun getInvoiceStates(invoiceId: String): Single<GetInvoiceStatesResponse> {
        return executeRequest(ApiEndpoint.GET_INVOICE_STATES, invoiceStatesProvider.getBlueService().getInvoiceStates(invoiceId))
    }
}
