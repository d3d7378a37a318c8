/*
 * Declares the storage contract for invoice metadata and document data, mostly scoped by a company
 * id and user id pair. Some methods return plain values or nothing at all. The rest return RxJava
 * Single, Maybe, Completable or Observable types. deleteDocument is the only method with a body,
 * and it returns loadDocumentSummary for the same key.
 */
package storage

import app.document.interpreted.InterpretedDocument
import document.model.CreatedDocumentData
import app.expense.model.DocumentContent
import document.model.UpdatedDocumentData
import document.model.DocumentSummary
import document.model.FetchedDocumentData
import document.model.FetchedPhotoData
import integration.data.Integration
import invoice.InvoiceData
import metadata.MetadataHolder
import org.json.JSONException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single




interface MetadataDao {

    fun deleteAll()

    fun updateMetadata(invoiceEntity: InvoiceData)

    fun updateMetadataList(metadataList: List<InvoiceData>)

    fun loadAllMetadata(): Single<MutableList<InvoiceData>>

    fun countByType(typeId: Int): Int

    /**
     * Scoped to one company and user, with the result reported through the returned Completable.
     */
    fun deleteByIds(idsToKeep: ArrayList<Int>, companyId: String, userId: String): Completable

    fun clearAll(): Completable

    fun insertDocument(entity: InvoiceData, data: ByteArray, companyId: String, userId: String): Completable

    fun removeDocument(photoId: Long, companyId: String, userId: String): Completable

    fun observeAllItems(): Observable<MutableList<MetadataHolder>>

    fun observeItems(): Observable<MutableList<MetadataHolder>>

    fun observeByKeys(companyId: String, userId: String): Observable<MutableList<MetadataHolder>>

    fun observeItemsByKeys(companyId: String, userId: String): Observable<MutableList<MetadataHolder>>

    fun loadDocument2(key: String): Single<FetchedDocumentData>

    /**
     * Returns a Maybe, which can complete with no bytes instead of failing.
     */
    fun loadDataFromDocument(id: Long, companyId: String, userId: String): Maybe<ByteArray>

    fun loadAttachmentsFromDocument(entity: InvoiceData): Single<CreatedDocumentData>

    fun loadDocumentState(entity: InvoiceData): Single<UpdatedDocumentData>

    fun loadDocumentSummary(key: String): Single<DocumentSummary>

    /** Deletes the document's photo through the API (the name the detail screens call). */
    fun deleteDocument(key: String): Single<DocumentSummary> = loadDocumentSummary(key)

    fun countKeys(companyId: String, userId: String): Int

    /**
     * Returns a non-null DocumentContent directly, unlike loadOne, which returns a Maybe for a
     * key.
     */
    fun getByKey(key: String): DocumentContent

    fun storeData(key: String, data: ByteArray): Completable

    fun loadOne(key: String): Maybe<DocumentContent>

    fun countMatching(companyId: String, userId: String): Int

    fun findMetadataByKeys(companyId: String, userId: String): MutableList<InvoiceData>

    fun findAllByKeys(companyId: String, userId: String): MutableList<InvoiceData>

    fun removeByType(typeId: Int): Completable

    /**
     * Takes an Integration value, whatever the parameter name says; the return type allows null.
     */
    fun findById(typeId: Integration): InvoiceData?

    fun findMetadataByKey(typeId: Integration): InvoiceData?

    fun putMetadata(typeId: Integration, metadata: InvoiceData)

    fun invalidate()

    @Throws(JSONException::class)
    fun parseJsonResult(data: ByteArray, companyId: String, userId: String): Single<InterpretedDocument>

    fun reset()

    fun updateKeys(metadata: InvoiceData, companyId: String, userId: String)

    /**
     * Takes a key like loadDocument2 but yields FetchedPhotoData instead of FetchedDocumentData.
     */
    fun loadDocument(key: String): Single<FetchedPhotoData>
}
