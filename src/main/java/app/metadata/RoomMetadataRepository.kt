/*
 * Implements metadata storage over the Room database's metadata DAO, passing user id and company
 * id to every scoped query. Status queries pass the stored value of an enum constant. Bulk saves
 * run inside one transaction, and update replaces a row by deleting it and inserting it again.
 */
package app.metadata

import com.torrinex.blue.database.BlueDatabase
import database.entity.DocumentMetadata
import database.entity.companyId
import database.entity.localId
import database.entity.userId
import document.model.DocumentType as DocumentStatus

import download.DeliveryStatus as PaymentStatus
import io.reactivex.rxjava3.core.Observable

class RoomMetadataRepository(private val database: BlueDatabase) : MetadataRepository {

    override fun count(userId: String, companyId: String): Int =
        database.metadataDao().count(userId, companyId)

    override fun getPaid(userId: String, companyId: String): List<DocumentMetadata> =
        database.metadataDao().getByStatus(userId, companyId, PaymentStatus.PAID.value)

    override fun getData(userId: String, companyId: String, localId: Long): ByteArray =
        database.metadataDao().getData(userId, companyId, localId)

    override fun deleteAll(userId: String, companyId: String, localIds: ArrayList<Int>) {
        // Deletes one id at a time, widening each Int to Long, and the loop is not inside a
        // transaction. An empty list deletes nothing. If a delete throws, the ids before it stay
        // deleted.
        for (localId in localIds) {
            database.metadataDao().delete(userId, companyId, localId.toLong())
        }
    }

    override fun delete(userId: String, companyId: String, localId: Long) {
        database.metadataDao().delete(userId, companyId, localId)
    }

    override fun saveAll(metadata: List<DocumentMetadata>) {
        // Each save opens its own runInTransaction, which Room nests inside this outer one, so
        // either all rows commit together or none do.
        database.runInTransaction { metadata.forEach { save(it) } }
    }

    override fun countUnknown(userId: String, companyId: String): Int =
        database.metadataDao().countByStatus(userId, companyId, DocumentStatus.UNKNOWN.value)

    override fun observeAll(userId: String, companyId: String): Observable<List<DocumentMetadata>> =
        Observable.fromPublisher(database.metadataDao().observeAll(userId, companyId))

    override fun update(metadata: DocumentMetadata) {
        val localId = metadata.localId
        // Only stored entries (non-zero local id) are replaced
        if (localId != 0) {
            // The old row is removed first, and then the given metadata is inserted in its own
            // transaction. The two steps are not atomic together.
            delete(metadata.userId, metadata.companyId, localId.toLong())
            save(metadata)
        }
    }

    override fun save(metadata: DocumentMetadata) {
        // When called from saveAll, this transaction joins the outer one.
        database.runInTransaction { database.metadataDao().insert(metadata) }
    }

    override fun getAll(userId: String, companyId: String): List<DocumentMetadata> =
        database.metadataDao().getAll(userId, companyId)

    override fun deleteAll() {
        database.metadataDao().deleteAllRows()
    }
}
