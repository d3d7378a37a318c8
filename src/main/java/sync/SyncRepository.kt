/*
 * Defines storage for download state along with an observable stream of it. It also fetches and
 * uploads invoice data per company and user, and fetches invoice states.
 */
package sync

import download.DownloadState
import invoice.InvoiceData
import invoice.InvoiceState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single


interface SyncRepository {
    fun save(state: DownloadState)
    fun observeState(): Observable<DownloadState>
    fun fetchItems(companyId: String, user: String): List<InvoiceData>
    fun upload(invoices: List<InvoiceData>, companyId: String, user: String)
    fun fetchCompanies(s: String): Single<List<InvoiceState>>
}
