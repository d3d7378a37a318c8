/*
 * Gives document presenters a shared state stream and one rule for choosing the document to show
 * from a saved bundle. restore reads the bundle, may push Idle, then hands the bundle to the
 * subclass through onRestored. resolveDocument creates a new document when there is no bundle,
 * reads the cache when the cached flag is set, and returns null otherwise.
 */
package app.document2

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import delivery.FormatLookup
import documentcache.DocumentCache
import document.payload.DocumentPayload
import document.source.DocumentRepository

abstract class BaseDocumentPresenter(
    internal val repository: DocumentRepository,
    internal val cache: DocumentCache,
    internal val dispatcher: FormatLookup,
) : DocumentPresenter {

    internal val state = MutableUniqueEventLiveData<DocumentState>()

    override fun restore(bundle: Bundle?) {
        val photoId: String? = bundle?.getString("EXTRA_PHOTO_ID")

        // A restored photo id puts the state back to idle
        photoId?.let {
            state.setEvent(DocumentState.Idle)
        }

        onRestored(bundle)
    }

    abstract fun onRestored(bundle: Bundle?)

    override fun getState(): LiveData<UniqueEvent<DocumentState>> = state

    override fun resolveDocument(bundle: Bundle?): DocumentPayload? {
        return when {
            bundle == null -> {
                createDocument()
            }
            bundle.getBoolean("EXTRA_PHOTO_CACHED", false) -> {
                cache.get() ?: createDocument()
            }
            else -> {
                null
            }
        }
    }

    abstract fun createDocument(): DocumentPayload?

    internal fun Bundle.getDatabaseId(): Long {
        // A missing id comes back as -1, so hasDatabaseId is false for it and for 0.
        return getInt("EXTRA_DATABASE_ID", -1).toLong()
    }

    internal fun Bundle.hasDatabaseId(): Boolean {
        return getDatabaseId() > 0L
    }

}
