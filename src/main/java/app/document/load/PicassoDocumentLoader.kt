/*
 * Loads document images through Picasso and reports the results as one-shot events on a LiveData,
 * while also decoding stored payloads or bytes synchronously. The class is its own Picasso Target.
 * requestLoad records the request and starts the Picasso load. Picasso then calls onBitmapLoaded
 * or onBitmapFailed, and both publish to the shared state. A successful network load also starts
 * caching the document through the repository. The callbacks read the fields of the most recent
 * requestLoad call.
 */
package app.document.load

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import document.source.DocumentDetails
import document.source.DocumentRepository
import app.image.decode.BitmapDecoder
import app.switchmap.ImagePadding
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import document.payload.DocumentPayload
import invoice.ContentType
import pdf.files.FileStorage

class PicassoDocumentLoader(
    private val imageDecoder: BitmapDecoder,
    private val documentRepository: DocumentRepository,
    private val fileStore: FileStorage
) : DocumentLoader, Target {

    /**
     * Set by requestLoad and read by onBitmapLoaded. It stays null until the first request, and
     * while it is null no caching is started.
     */
    private var currentRequest: DocumentLoadRequest? = null
    private val state = MutableUniqueEventLiveData<LoadState>()

    override fun requestLoad(documentDetails: DocumentDetails) {
        with(DocumentLoadRequest(
            documentDetails.loadType,
            documentDetails.id,
            documentDetails.placeholderResId,
            documentDetails.url
        )) {

            currentRequest = this

            when (loadType) {
                LoadType.FROM_URL -> {
                    // NO_CACHE makes Picasso skip its disk cache and fetch over the network. The
                    // bitmap is then cropped by the decoder's transformation for this placeholder.
                    Picasso.get()
                        .load(url)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .transform(imageDecoder.createCropTransformation(placeholderResId))
                        .noPlaceholder()
                        .into(this@PicassoDocumentLoader)
                }

                LoadType.FROM_CACHE  -> {
                    // OFFLINE makes Picasso read only from its disk cache, so a URL that is not
                    // cached ends in onBitmapFailed.
                    Picasso.get()
                        .load(url)
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .transform(imageDecoder.createCropTransformation(placeholderResId))
                        .noPlaceholder()
                        .noFade()
                        .into(this@PicassoDocumentLoader)
                }
            }
        }
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        currentRequest?.apply {
            if (loadType == LoadType.FROM_URL) {
                // Only network loads are cached. The Disposable returned by cache is published as
                // Subscribed, before the DocumentLoaded event below.
                documentRepository
                    .cache(documentId, url)
                    .run { state.setValue(UniqueEvent(LoadState.Subscribed(this))) }
            }
        }
        state.setValue(UniqueEvent(LoadState.DocumentLoaded(LoadableDocument.BitmapDocument(bitmap))))
    }

    /** No placeholder is set on the requests, so nothing is shown while loading. */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
        state.setValue(UniqueEvent(LoadState.DocumentLoadError(e)))
    }

    override fun getState(): LiveData<UniqueEvent<LoadState>> = state

    /**
     * A null payload yields null. Otherwise the payload's content bytes are decoded using its
     * metadata as the content type.
     */
    override fun loadFromPayload(payload: DocumentPayload?) = payload?.run { decode(content, metadata) }

    override fun loadFromBytes(documentAsBytes: ByteArray, contentType: ContentType) =
        decode(documentAsBytes, contentType)

    private fun decode(bs: ByteArray, contentType: ContentType) = when (contentType) {
        ContentType.IMAGE_JPEG -> imageDecoder
            .decodeSampled(bs, Resources.getSystem().displayMetrics.heightPixels + ImagePadding.padding)
            ?.let(LoadableDocument::BitmapDocument)

        // PDFs are written to storage and returned as a file, or as null if saving returns null.
        // Any other content type yields null.
        ContentType.PDF -> fileStore.saveOriginalPdf(bs)?.let(LoadableDocument::FileDocument)

        else -> null
    }
}
