package document.source

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import preferences.PreferenceStore
import schedulers.SchedulerProvider

/**
 * Starts the details of a document picture to load, and remembers the picture address of each
 * photo id once the picture has been fetched, so that it can later be read from the picture cache.
 */
class DocumentRepository(
    private val store: PreferenceStore,
    private val schedulers: SchedulerProvider
) {

    fun withPhotoId(photoId: String) = DocumentDetails(id = photoId)

    fun withUrl(url: String) = DocumentDetails(url = url)

    /** Stored off the main thread; the returned subscription ends with the write. */
    fun cache(photoId: String, url: String): Disposable =
        Completable.fromAction { store.putString(KEY_PHOTO_URL + photoId, url) }
            .subscribeOn(schedulers.io2())
            .subscribe()

    /** Null when no address is known for the photo id. */
    fun getCachedUrl(photoId: String): String? = store.getStringOrNull(KEY_PHOTO_URL + photoId)

    companion object {
        private const val KEY_PHOTO_URL = "photo_url_"
    }
}
