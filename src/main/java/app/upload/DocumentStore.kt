package app.upload

import xn.b_2

interface DocumentStore {

    fun saveDocument(externalId: Long, data: ByteArray?, contentType: String): b_2

    /**
     * Background variant; the caller gets nothing back to observe.
     */
    fun saveDocumentInBackground(externalId: Long, data: ByteArray?, contentType: String)

}
