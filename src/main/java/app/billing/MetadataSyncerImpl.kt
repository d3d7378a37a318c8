package app.billing

import integration.data.IntegrationDataManager
import java.util.concurrent.Callable
import sync.SyncRepository
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import download.DownloadState
import integration.data.Integration
import invoice.InvoiceData
import invoice.InvoiceState

internal class MetadataSyncerImpl(
        private val dataSource: SyncRepository,
        private val metadataMapper: IntegrationDataManager,
        private val metadataProvider: MetadataProvider,
        private val metadataRemote: MetadataRemote,
        private val metadataSaver: MetadataSaver,
        private val scheduler: SchedulerProvider
) : MetadataSyncer {

    /**
     * Loaded once on the first sync and reused by later calls, so later changes are not picked up
     * by this instance.
     */
    val metadataList by lazy { metadataProvider.loadMetadata() }

    // Single built from a callable, run on the io scheduler and reduced to a completable
    override fun sync(): Completable = Single.fromCallable(Callable { syncMetadata(metadataList) })
            .subscribeOn(scheduler.io2())
            .flatMap { invoiceIds -> metadataRemote.fetch(invoiceIds) }
            .map { states -> syncStates(states) }
            .doOnSuccess(metadataSaver::save)
            .ignoreElement()
            .doOnSubscribe { dataSource.save(DownloadState.Loading) }
            .doOnComplete { dataSource.save(DownloadState.Idle) }
            .doOnError { dataSource.save(DownloadState.DownloadError(it)) }

    /**
     * Comma-separated server ids of the not paid invoices (ids 7 and 9 give "7,9"). Only AlreDex
     * invoices have states; another integration, or no not paid invoice, fails the sync.
     */
    private fun syncMetadata(invoices: List<InvoiceData>): String {
        val integration = metadataMapper.getSelectedItem()
        require(integration == Integration.ALREDEX) { "Wrong integration used ${integration.appName}" }
        if (invoices.isEmpty()) throw NoSuchElementException("Empty not paid invoices list")
        // InvoiceData.customer holds the document's server id.
        return invoices.joinToString(",") { it.customer.orEmpty() }
    }

    /**
     * Stores each returned state on the invoice with its id (InvoiceData.lineCount holds the
     * delivery state); states with unknown ids are ignored. The whole list is returned for saving.
     */
    private fun syncStates(states: List<InvoiceState>): List<InvoiceData> {
        for (state in states) {
            metadataList.firstOrNull { it.customer == state.invoiceId }?.lineCount = state.state
        }
        return metadataList
    }
}
