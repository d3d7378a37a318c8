package sync

import download.DownloadState
import invoice.InvoiceData
import invoice.InvoiceState
import xn.m_2
import xn.q_2

/**
 * Stores and observes download state. Item fetches and uploads are both scoped by company id and
 * user.
 */
interface SyncRepository {
    fun save(state: DownloadState)
    fun observeState(): m_2<DownloadState>
    fun fetchItems(companyId: String, user: String): List<InvoiceData>
    fun upload(invoices: List<InvoiceData>, companyId: String, user: String)
    fun fetchCompanies(s: String): q_2<List<InvoiceState>>
}
