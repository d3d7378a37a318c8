/*
 * Looks up, through the DAO, the DocumentContent stored under a content type.
 */
package delivery

import app.expense.model.DocumentContent
import storage.MetadataDao

class FormatLookup(private val api: MetadataDao) {

    fun findFormat(contentType: String): DocumentContent {
        return api.getByKey(contentType)
    }
}
