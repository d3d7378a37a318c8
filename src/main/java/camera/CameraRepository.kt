package camera

import documentcache.DocumentCache
import invoice.ContentType

/**
 * Keeps the last captured or imported document in the capture cache, where the preview and crop
 * screens read it. The cache holds one document; each save replaces the previous one.
 */
class CameraRepository(val cache: DocumentCache) {

    fun savePreviewImage(image: ByteArray, contentType: ContentType) {
        cache.put(image, contentType)
    }
}
