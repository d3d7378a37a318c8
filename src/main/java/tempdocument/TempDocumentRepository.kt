/*
 * Saves temporary document content and looks it up by id; findById may return null.
 */
package tempdocument

import app.expense.model.DocumentContent

interface TempDocumentRepository {

    fun save(tempDocumentDb: DocumentContent)

    fun findById(id: String): DocumentContent?
}
