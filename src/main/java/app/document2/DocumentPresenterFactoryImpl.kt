/*
 * Holds the dependencies for both presenter kinds and builds the one that matches a content type.
 * create tests for an image type first, so a type that passes both tests gets a PhotoViewModel. A
 * type that passes neither test throws UnsupportedOperationException naming that type. Each call
 * returns a new presenter built from the same held dependencies.
 */
package app.document2

import app.document.preview.DocumentPreviewViewModel
import delivery.CacheHolder
import delivery.FormatLookup
import delivery.ReceiptBuilder
import documentcache.DocumentCache
import document.source.DocumentRepository
import photocache.CachedPhotoUrlUseCase
import invoice.ContentType
import pdf.files.DocumentOpener
import pdf.files.FileStorage
import photo.document.PhotoViewModel
import schedulers.SchedulerProvider

class DocumentPresenterFactoryImpl(
    api: FormatLookup,
    storage: CachedPhotoUrlUseCase,
    remote: CacheHolder,
    cache: DocumentCache,
    local: ReceiptBuilder,
    repository: DocumentRepository,
    dataStore: DocumentOpener,
    analytics: SchedulerProvider,
    preferences: FileStorage
) : DocumentPresenterFactory {

    /**
     * The constructor parameters are kept as private fields under the same names, so create can
     * pass them on.
     */
    private val api = api
    private val storage = storage
    private val remote = remote
    private val cache = cache
    private val local = local
    private val repository = repository
    private val dataStore = dataStore
    private val analytics = analytics
    private val preferences = preferences

    override fun create(contentType: String): DocumentPresenter {
        return when {
            ContentType.isImageType(contentType) -> PhotoViewModel(storage, remote, local, cache, api, repository)
            ContentType.isDocumentType(contentType) -> DocumentPreviewViewModel(dataStore, analytics, preferences, local, cache, api, repository)
            else -> throw UnsupportedOperationException("Unsupported content type: $contentType")
        }
    }
}
