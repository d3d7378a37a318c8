/*
 * Saves and reads invoice metadata through the metadata store, fetches invoice states from
 * InvoiceStatesService and relays download states through a PublishSubject. save feeds the subject
 * that observeState exposes, and a PublishSubject replays nothing, so observers see only states
 * pushed after they subscribe.
 */
package app.data.repository

import app.invoices.InvoiceStatesService
import app.metadata.MetadataRepository as MetadataDao
import sync.SyncRepository
import base.BaseApiCaller
import download.DownloadState
import invoice.mapping.InvoiceMapper
import invoice.InvoiceData
import invoice.InvoiceState
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

class UserPresenter(
    val userService: InvoiceStatesService,
    val userCompanyRepository: MetadataDao,
    val userMapper: InvoiceMapper,
    val userSelectionStore: PublishSubject<DownloadState>,
    scheduler: SchedulerProvider
) : BaseApiCaller(scheduler), SyncRepository {

    override fun observeState(): Observable<DownloadState> = userSelectionStore

    override fun upload(invoices: List<InvoiceData>, currentUserName: String, companyId: String) {
        // buildMetadata hands its two ids on as the rows' owner user and owner company, in that order
        // (DocumentMapper.toUploadDocuments -> getUploadDocument(ownerUserId, ownerCompanyId)).
        val params = userMapper.buildMetadata(invoices, currentUserName, companyId)
        // Runs on the caller's thread; no scheduler is applied.
        userCompanyRepository.saveAll(params)
    }

    override fun fetchItems(userName: String, companyId: String): List<InvoiceData> =
            userCompanyRepository.getPaid(userName, companyId).run {
                userMapper.toInvoices(this)
            }

    /**
     * Fetches states for id on the IO scheduler and maps the states list inside the response.
     */
    override fun fetchCompanies(id: String): Single<List<InvoiceState>> =
            userService.getInvoiceStates(id).subscribeOn(ioScheduler()).map { states ->
                userMapper.mapInvoiceStates(states.states)
            }

    override fun save(downloadState: DownloadState) {
        userSelectionStore.onNext(downloadState)
    }
}
