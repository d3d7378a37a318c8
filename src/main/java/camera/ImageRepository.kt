package camera

import document.payload.DocumentPayload
import documentcache.DocumentCache
import invoice.ContentType

/**
 * The captured image as the preview and crop screens see it: read from the capture cache, and
 * replaced there by the cropped image.
 */
class ImageRepository(private val cache: DocumentCache) {

    /** The cached document, or null when nothing was captured in this process. */
    val payload: DocumentPayload?
        get() = cache.get()

    fun get(): DocumentPayload? = cache.get()

    fun store(image: ByteArray, contentType: ContentType) {
        cache.put(image, contentType)
    }
}
