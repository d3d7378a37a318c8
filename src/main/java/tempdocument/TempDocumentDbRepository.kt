package tempdocument

import app.expense.model.DocumentContent
import app.data.local.TempDocumentDao

/**
 * Implementation of [TempDocumentRepository] using local database.
 */
class TempDocumentDbRepository(
        private val tempDocumentDao: TempDocumentDao
) : TempDocumentRepository {

    /**
     * Saves [tempDocumentDb] as only document of their content type.
     */
    override fun save(tempDocumentDb: DocumentContent) {
        // Delete before insert so each save replaces earlier documents of the same content type.
        tempDocumentDao.deleteByContentType(tempDocumentDb.contentType)
        tempDocumentDao.insert(tempDocumentDb)
    }

    override fun findById(id: String): DocumentContent? {
        return tempDocumentDao.findById(id)
    }
}
