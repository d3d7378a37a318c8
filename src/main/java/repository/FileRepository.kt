package repository

import app.expense.model.DocumentContent
import tempdocument.TempDocumentRepository

/**
 * Stores an imported file as the temporary document of its content type, replacing any earlier one,
 * so the form opened with EXTRA_USE_TEMP_DOCUMENT finds it.
 */
class FileRepository(private val tempDocuments: TempDocumentRepository) {

    /** Writes at once, before the caller opens the form that reads the document. */
    fun saveTempDocument(content: ByteArray, contentType: String) {
        tempDocuments.save(DocumentContent(content, contentType))
    }
}
