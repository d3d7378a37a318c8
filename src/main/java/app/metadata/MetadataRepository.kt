/*
 * Defines storage of document metadata rows scoped by user id and company id, covering counting,
 * status queries, raw data access, deletion and observation. Implementations supply the abstract
 * methods. The default methods only forward to them, reordering arguments so that the local id can
 * come first.
 */
package app.metadata

import database.entity.DocumentMetadata
import io.reactivex.rxjava3.core.Observable

interface MetadataRepository {
    fun count(userId: String, companyId: String): Int
    fun getPaid(userId: String, companyId: String): List<DocumentMetadata>
    fun getData(userId: String, companyId: String, localId: Long): ByteArray
    fun deleteAll(userId: String, companyId: String, localIds: ArrayList<Int>)
    fun delete(userId: String, companyId: String, localId: Long)
    fun saveAll(metadata: List<DocumentMetadata>)
    fun countUnknown(userId: String, companyId: String): Int
    fun observeAll(userId: String, companyId: String): Observable<List<DocumentMetadata>>
    fun update(metadata: DocumentMetadata)
    fun save(metadata: DocumentMetadata)
    fun getAll(userId: String, companyId: String): List<DocumentMetadata>

    /**
     * Removes every stored row, of every user and company.
     */
    fun deleteAll()

    /*
     * The same calls under the names the document repository uses, arguments in its order.
     */
    fun insert(metadata: DocumentMetadata) = save(metadata)

    /**
     * Takes localId first, then forwards to delete(userId, companyId, localId).
     */
    fun delete(localId: Long, userId: String, companyId: String) = delete(userId, companyId, localId)

    fun getPendingCount(userId: String, companyId: String): Int = count(userId, companyId)

    /**
     * Forwards integer ids to the scoped, list-based deleteAll. It does not call the no-argument
     * deleteAll, which clears every row.
     */
    fun deleteByIds(localIds: ArrayList<Int>, userId: String, companyId: String) = deleteAll(userId, companyId, localIds)

    /**
     * Forwards to countUnknown, so it counts only rows with the status that method selects.
     */
    fun getCountByStatus(userId: String, companyId: String): Int = countUnknown(userId, companyId)

    fun loadDocumentBytes(localId: Long, userId: String, companyId: String): ByteArray = getData(userId, companyId, localId)

    /**
     * Forwards to update, which in the Room implementation acts only when the local id is
     * non-zero.
     */
    fun removeIfSet(metadata: DocumentMetadata) = update(metadata)
}
