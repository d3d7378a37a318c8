/*
 * Chooses where a photo comes from when the screen is restored and reports it through the
 * inherited state. A saved database id loads bytes from local storage. A photo id tries a cached
 * URL first and fetches one otherwise, and anything else falls back to the dispatcher's JPEG
 * document.
 */
package photo.document

import android.content.res.Resources
import android.os.Bundle
import app.common.UniqueEvent
import app.document2.BaseDocumentPresenter
import app.document2.DocumentState
import app.document.load.LoadType
import app.switchmap.ImagePadding
import delivery.CacheHolder
import delivery.FormatLookup
import delivery.ReceiptBuilder
import document.payload.DocumentPayload
import document.source.DocumentRepository
import invoice.ContentType
import photocache.CachedPhotoUrlUseCase
import documentcache.DocumentCache
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PhotoViewModel(private val mGetCachedPhotoUrlUseCase: CachedPhotoUrlUseCase,
                     private val mFetchPhotoUrlUseCase: CacheHolder,
                     private val mGetDocumentFromLocalStorageUseCase: ReceiptBuilder,
                     getPreviewImageUseCase: DocumentCache,
                     getSavedDocumentUseCase: FormatLookup,
                     documentDetailsBuilder: DocumentRepository)
    : BaseDocumentPresenter(documentDetailsBuilder, getPreviewImageUseCase, getSavedDocumentUseCase) {

    /**
     * Looks up the JPEG format, then keeps it only if its content type maps back to a ContentType
     * entry; the result is null if either step fails.
     */
    override fun createDocument(): DocumentPayload? =
            dispatcher.findFormat(ContentType.IMAGE_JPEG.contentType)?.let { tempDoc ->
                ContentType.values().firstOrNull { it.contentType == tempDoc.contentType }?.let { contentType ->
                    DocumentPayload(tempDoc.document, contentType)
                }
            }

    /**
     * Branches are checked in order, so a database id wins over a photo id when the bundle has
     * both.
     */
    override fun onRestored(savedInstanceState: Bundle?) {
        when {

            // A null bundle takes the same fallback as the final else.
            savedInstanceState == null -> loadFallbackDocument()

            savedInstanceState.hasDatabaseId() -> savedInstanceState.getDatabaseId().also {

                // Ids of zero or below, e.g. 0 or -1, skip storage and fall back instead.
                if (it > 0L) {
                    // Load the stored document from local storage.
                    mGetDocumentFromLocalStorageUseCase(it)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(PhotoBytesObserver(this))

                } else loadFallbackDocument()
            }

            savedInstanceState.getString("EXTRA_PHOTO_ID") != null -> {

                // Load image from cache or fetch.
                val photoId = savedInstanceState.getString("EXTRA_PHOTO_ID") ?: "-1"

                // Try to load cached url.
                mGetCachedPhotoUrlUseCase.api.getCachedUrl(photoId)?.also {
                    // A cache hit posts a FROM_CACHE load without a photo id; the fetch after the
                    // elvis runs only when getCachedUrl returns null, because also returns its
                    // non-null receiver.
                    state.postValue(UniqueEvent(DocumentState.DocumentLoadFromUrl(repository
                            .withUrl(it)
                            .withMaxHeight(Resources.getSystem().displayMetrics.heightPixels + ImagePadding.PADDING)
                            .withLoadType(LoadType.FROM_CACHE))))
                }
                // Url is not cached, fetch.
                        ?: mFetchPhotoUrlUseCase(photoId)
                                .subscribe(PhotoUrlObserver(this, photoId))
            }

            else -> loadFallbackDocument()
        }
    }

    /**
     * Posts the dispatcher's JPEG document as loaded, or error code 55 when the dispatcher has no
     * JPEG format.
     */
    private fun loadFallbackDocument() {
        ContentType.IMAGE_JPEG.let { contentType ->
            dispatcher.findFormat(contentType.contentType)?.also {
                state.postEvent(DocumentState.DocumentLoaded(it.document, contentType))

            } ?: state.postEvent(DocumentState.DocumentRetrieveErrorCode(55))
        }
    }
}
