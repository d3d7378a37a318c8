package storage

import app.document.interpreted.InterpretedDocument
import document.model.CreatedDocumentData
import document.model.DocumentContent
import document.model.DocumentState
import document.model.DocumentSummary
import document.model.FetchedDocumentData
import document.model.FetchedPhotoData
import integration.data.Integration
import invoice.InvoiceData
import metadata.MetadataHolder
import org.json.JSONException
import xn.b_2
import xn.i_2
import xn.m_2
import xn.q_2

/**
 * Storage for invoice metadata and document data; most queries are scoped by both company id and
 * user id.
 */
interface MetadataDao {

    fun deleteAll()

    fun updateMetadata(invoiceEntity: InvoiceData)

    fun updateMetadataList(metadataList: List<InvoiceData>)

    fun loadAllMetadata(): q_2<MutableList<InvoiceData>>

    fun countByType(typeId: Int): Int

    fun deleteByIds(idsToKeep: ArrayList<Int>, companyId: String, userId: String): b_2

    fun clearAll(): b_2

    /**
     * Stores the entity together with its raw document bytes under the given company and user.
     */
    fun insertDocument(entity: InvoiceData, data: ByteArray, companyId: String, userId: String): b_2

    fun removeDocument(photoId: Long, companyId: String, userId: String): b_2

    fun observeAllItems(): m_2<MutableList<MetadataHolder>>

    fun observeItems(): m_2<MutableList<MetadataHolder>>

    fun observeByKeys(companyId: String, userId: String): m_2<MutableList<MetadataHolder>>

    fun observeItemsByKeys(companyId: String, userId: String): m_2<MutableList<MetadataHolder>>

    fun loadDocument2(key: String): q_2<FetchedDocumentData>

    /**
     * Reads the raw bytes stored for a document id within one company and user.
     */
    fun loadDataFromDocument(id: Long, companyId: String, userId: String): i_2<ByteArray>

    fun loadAttachmentsFromDocument(entity: InvoiceData): q_2<CreatedDocumentData>

    fun loadDocumentState(entity: InvoiceData): q_2<DocumentState>

    fun loadDocumentSummary(key: String): q_2<DocumentSummary>

    fun countKeys(companyId: String, userId: String): Int

    fun getByKey(key: String): DocumentContent

    fun storeData(key: String, data: ByteArray): b_2

    fun loadOne(key: String): i_2<DocumentContent>

    fun countMatching(companyId: String, userId: String): Int

    fun findMetadataByKeys(companyId: String, userId: String): MutableList<InvoiceData>

    fun findAllByKeys(companyId: String, userId: String): MutableList<InvoiceData>

    fun removeByType(typeId: Int): b_2

    /**
     * Lookups keyed by Integration; the result may be null.
     */
    fun findById(typeId: Integration): InvoiceData?

    fun findMetadataByKey(typeId: Integration): InvoiceData?

    fun putMetadata(typeId: Integration, metadata: InvoiceData)

    fun invalidate()

    @Throws(JSONException::class)
    fun parseJsonResult(data: ByteArray, companyId: String, userId: String): q_2<InterpretedDocument>

    fun reset()

    fun updateKeys(metadata: InvoiceData, companyId: String, userId: String)

    fun loadDocument(key: String): q_2<FetchedPhotoData>
}
