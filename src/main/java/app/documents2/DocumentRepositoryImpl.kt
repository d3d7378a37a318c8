/*
 * Implements DocumentRepository by routing calls to five collaborators: MetadataRepository for
 * stored documents, DocumentApi for remote calls, DocumentPreferences for the last used type and
 * metadata, DocumentSelectionStore for the in-memory selection, and TempDocumentRepository for
 * temporary content. MetadataMapper converts between their models. Methods returning Rx types
 * subscribe on a background scheduler, and those built with fromAction or fromCallable do nothing
 * until subscribed. Methods with plain return types, including the counts, the lookups and
 * updateKeys, run on the calling thread. The only mutable field is cachedMetadata, which
 * updateMetadata writes and findById reads first.
 */
package app.documents2

import app.document.interpreted.InterpretedDocument
import app.documents3.DocumentApi
import base.BaseApiCaller
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import document.model.CreatedDocumentData
import app.expense.model.DocumentContent
import document.model.UpdatedDocumentData
import document.model.DocumentSummary
import document.model.FetchedDocumentData
import document.model.FetchedPhotoData
import document.preferences.DocumentPreferences
import document.selection.DocumentSelectionStore
import integration.data.Integration
import invoice.InvoiceData
import mapping.MetadataMapper
import metadata.MetadataHolder
import org.json.JSONException
import repository.DocumentRepository

import io.reactivex.rxjava3.schedulers.Schedulers
import schedulers.SchedulerProvider
import app.metadata.MetadataRepository
import tempdocument.TempDocumentRepository
import java.util.Objects
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class DocumentRepositoryImpl(
    schedulers: SchedulerProvider,
    @JvmField val localStore: MetadataRepository,
    val apiService: DocumentApi,
    @JvmField val mapper: MetadataMapper,
    val settingsStore: DocumentPreferences,
    val metadataCache: DocumentSelectionStore,
    val converter: TempDocumentRepository) : BaseApiCaller(schedulers), DocumentRepository {

    /**
     * Holds the last metadata passed to updateMetadata, the only place in this class that assigns
     * it; findById returns it ahead of the copy persisted in settingsStore.
     */
    private var cachedMetadata : InvoiceData? = null


    override fun insertDocument(
        document: InvoiceData,
        rawContent: ByteArray,
        userName: String,
        companyId: String): Completable {

        // Maps the document, its raw bytes, the user and the company into one entity via
        // mapper.toEntity and inserts it; nothing happens until the Completable is subscribed.
        return Completable.fromAction {
            localStore.insert(mapper.toEntity(document, rawContent, userName, companyId))
        }.subscribeOn(ioScheduler())
    }

    override fun findMetadataByKeys(currentUserName: String, companyId: String): MutableList<InvoiceData> {
        // Reads the stored entities for the user and company on the calling thread; findAllByKeys
        // reads the same rows but maps them with toFilteredMetadataList instead.
        return mapper.toMetadataList(localStore.getAll(currentUserName, companyId))
    }

    override fun updateMetadataList(metadata: List<InvoiceData>) {
        metadataCache.setDocuments(metadata)
    }

    override fun countByType(documentType: Int): Int {
        // Returns the last document type kept in settingsStore, which removeByType writes;
        // documentType is handed to loadLastDocumentType as its argument.
        return settingsStore.loadLastDocumentType(documentType)
    }

    override fun observeAllItems(): Observable<MutableList<MetadataHolder>> {
        // Emits the selection store's unselected documents as MetadataHolder lists; observeItems
        // does the same for the selected ones.
        return metadataCache
            .observeUnselected()
            .map { mapper.toMetadataHolders(it) }
            .subscribeOn(ioScheduler())
    }

    override fun removeDocument(documentId: Long, userName: String, companyId: String) : Completable {
        return Completable.fromAction {
            localStore.delete(documentId, userName, companyId)
        }.subscribeOn(Schedulers.io())
    }

    override fun findMetadataByKey(integration: Integration): InvoiceData? {
        // Returns a nullable value from the in-memory selection that putMetadata writes for an
        // integration.
        return metadataCache.getSelectedDocument(integration)
    }

    override fun clearAll(): Completable {
        return Completable.fromAction {
            // Calls deleteAll with no user or company keys, unlike removeDocument and deleteByIds,
            // which pass both.
            localStore.deleteAll()
        }.subscribeOn(ioScheduler())
    }

    override fun reset() {
        // Clears only the stored last document type; cachedMetadata and the selection store are
        // left as they are.
        settingsStore.clearLastDocumentType()
    }

    override fun countMatching(userName: String, companyId: String): Int {
        return localStore.getPendingCount(userName, companyId)
    }

    override fun loadOne(documentId: String): Maybe<DocumentContent> {
        // Runs the synchronous getByKey on the io scheduler, so an exception from the lookup or
        // the mapping reaches the subscriber as onError.
        return Maybe.fromCallable {
            getByKey(documentId)
        }.subscribeOn(ioScheduler())
    }

    override fun deleteByIds(ids: ArrayList<Int>, userName: String, companyId: String): Completable {
        return Completable.fromAction {
            localStore.deleteByIds(ids, userName, companyId)
        }.subscribeOn(ioScheduler())
    }

    override fun countKeys(userName: String, companyId: String): Int {
        // Adds counts from two different stores; for example, 3 from getCountByStatus plus 2 from
        // countLeadingUnknown gives 5.
        return localStore.getCountByStatus(userName, companyId) + metadataCache.countLeadingUnknown()
    }

    override fun findAllByKeys(userName: String, companyId: String): MutableList<InvoiceData> {
        return mapper.toFilteredMetadataList(localStore.getAll(userName, companyId))
    }

    override fun removeByType(documentType: Int): Completable {
        return Completable.fromAction {
            // Saves documentType as the last used type on the computation scheduler; countByType
            // reads it back.
            settingsStore.saveLastDocumentType(documentType)
        }.subscribeOn(computationScheduler())
    }

    override fun findById(integration: Integration): InvoiceData {
        // Returns cachedMetadata whenever it is set, whatever integration is passed. Otherwise it
        // loads the integration's saved metadata and throws NullPointerException with this message
        // when that is null.
        return cachedMetadata ?: settingsStore.loadLastDocumentMetadata(integration).let {
            Objects.requireNonNull(it, "Failed retrieving last used metadata")!!
        }
    }

    override fun observeByKeys(userName: String, companyId: String): Observable<MutableList<MetadataHolder>> {
        return localStore.observeAll(userName, companyId).map {
            mapper.entitiesToMetadataHolders(it)
        }.subscribeOn(
            ioScheduler()
        )
    }

    override fun loadDataFromDocument(documentId: Long, userName: String, companyId: String): Maybe<ByteArray> {
        // If loadDocumentBytes returns null, the Maybe completes empty instead of emitting.
        return Maybe.fromCallable {
            localStore.loadDocumentBytes(documentId, userName, companyId)
        }.subscribeOn(ioScheduler())
    }

    override fun deleteAll() {
        // Clears only the in-memory selection; stored rows are removed by clearAll.
        metadataCache.clearSelection()
    }

    override fun updateMetadata(metadata: InvoiceData) {
        // The cache is set first so findById sees the value at once. Persisting then runs
        // fire-and-forget on the io scheduler, and its Disposable is not kept.
        cachedMetadata = metadata
        Completable.fromAction {
            settingsStore.saveLastDocumentMetadata(metadata)
        }.subscribeOn(ioScheduler()).subscribe()
    }

    override fun storeData(id: String, data: ByteArray): Completable {
        return Completable.fromAction {
            // Wraps the bytes and the id, in that order, in a DocumentContent for the temporary
            // repository.
            converter.save(app.expense.model.DocumentContent(data, id))
        }.subscribeOn(ioScheduler())
    }

    override fun invalidate() {
        metadataCache.reset()
    }

    override fun putMetadata(id: Integration, invoice: InvoiceData) {
        // Stores invoice as the selected document for id; findMetadataByKey reads it back.
        metadataCache.selectDocument(id, invoice)
    }

    override fun loadAllMetadata(): Single<MutableList<InvoiceData>> {
        return apiService.getDocumentList().subscribeOn(ioScheduler()).map { mapper.fromDocumentList(it) }
    }

    override fun loadDocumentSummary(documentId: String): Single<DocumentSummary> {
        // Calls apiService.deletePhoto with the id and turns the reply into a DocumentSummary
        // through mapper.addPhoto.
        return apiService.deletePhoto(documentId)
            .subscribeOn(ioScheduler())
            .map { mapper.addPhoto(it) }
    }

    override fun loadDocumentState(document: InvoiceData): Single<UpdatedDocumentData>  {

        val documentId = document.documentId

        // A document without a customer value fails with DOCUMENT_ID_NULL before any request is
        // made; this Single.error has no subscribeOn.
        if (documentId ==  null){
            val exception = InternalAppException(InternalAppError.DOCUMENT_ID_NULL)
            return Single.error(exception)
        }

        return apiService.updateDocument(
                documentId,
                mapper.toUpdateRequest(document)
            ).subscribeOn(ioScheduler())
            .map { mapper.updateDocument(it) }
    }

    override fun loadDocument2(documentId: String): Single<FetchedDocumentData>  {
        return apiService.getDocument(documentId)
            .subscribeOn(ioScheduler())
            .map { mapper.toFetchedDocumentData(it) }
    }

    override fun observeItems(): Observable<MutableList<MetadataHolder>> {
        return metadataCache.observeSelected().map { mapper.toMetadataHolders(it) }.subscribeOn(ioScheduler())
    }

    override fun loadDocument(documentId: String): Single<FetchedPhotoData> {
        return apiService.getPhoto(documentId).subscribeOn(ioScheduler())
            .observeOn(schedulers.mainThread())
            .map { mapper.deletePhoto(it) }
    }

    override fun getByKey(documentId: String): DocumentContent {
        return mapper.toDocumentContent(converter.findById(documentId))
    }

    override fun loadAttachmentsFromDocument(document: InvoiceData):
        Single<CreatedDocumentData> {
        val documentBytes = document.documentBytes
        // Missing bytes fail with DOCUMENT_FILE_NULL, and no request is made.
        if (documentBytes == null){
            val exception =  InternalAppException(InternalAppError.DOCUMENT_FILE_NULL)
            return Single.error(exception)
        }

        return apiService
                .createDocument(documentBytes, mapper.toCreateRequest(document))
                .subscribeOn(ioScheduler())
                .map { mapper.updatePhoto(it) }
    }

    override fun observeItemsByKeys(userName: String, companyId: String): Observable<MutableList<MetadataHolder>> {
        return observeByKeys(userName, companyId)
    }

    @Throws(JSONException::class)
    override fun parseJsonResult(
        rawContent: ByteArray, email: String, server: String): Single<InterpretedDocument> {
        // Passes server before email, the reverse of this method's parameter order; the reply is
        // mapped to InterpretedDocument.
        return apiService.interpretDocument(
            rawContent, server, email)
            .subscribeOn(ioScheduler())
            .map { mapper.toInterpretedDocument(it) }
    }

    override fun updateKeys(document: InvoiceData, userName: String, companyId: String) {
        // Runs synchronously. It builds the same kind of entity that insertDocument stores, using
        // the document's own bytes, and hands it to removeIfSet.
        localStore.removeIfSet(
            mapper.toEntity(
                document,
                document.documentBytes,
                userName,
                companyId
            )
        )
    }
}

/*
 * The document's server id and its file bytes under the names this repository uses.
 */
private val InvoiceData.documentId get() = customer
private val InvoiceData.documentBytes get() = bytes
