package delivery

import document.model.FetchedPhotoData
import storage.MetadataDao
import io.reactivex.rxjava3.core.Single

/**
 * Keeps the DAO private; the class body is empty.
 */
class CacheHolder(private val api: MetadataDao) {
    /** Fetches the photo's data (its URL) from the API. */
    operator fun invoke(photoId: String): Single<FetchedPhotoData> = api.loadDocument(photoId)
}
