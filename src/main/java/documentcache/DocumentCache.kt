/*
 * Contract for a cache holding one document payload, which can be read, replaced or cleared.
 */
package documentcache

import document.payload.DocumentPayload
import invoice.ContentType

interface DocumentCache {
    fun get(): DocumentPayload?
    fun put(bytes: ByteArray, type: ContentType)
    fun clear()
}
