/*
 * Holds at most one payload: each put replaces the previous entry with new bytes and type, and get
 * returns null before the first put or after clear.
 */
package documentcache

import document.payload.DocumentPayload
import invoice.ContentType

class DocumentCacheImpl : DocumentCache {
    private var entry: DocumentPayload? = null

    override fun clear() {
        entry = null
    }

    override fun get(): DocumentPayload? {
        return entry
    }

    override fun put(bytes: ByteArray, type: ContentType) {
        entry = DocumentPayload(bytes, type)
    }
}
