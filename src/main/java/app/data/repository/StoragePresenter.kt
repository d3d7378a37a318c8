/*
 * Passes attachment bytes and content type straight to DocumentCache and reads them back; every
 * call is synchronous on the caller's thread, and the nullable payload comes directly from get.
 */
package app.data.repository

import app.attachment.AttachmentCallback
import document.payload.DocumentPayload
import documentcache.DocumentCache
import base.BaseApiCaller
import invoice.ContentType
import schedulers.SchedulerProvider

class StoragePresenter(
        scheduler: SchedulerProvider,
        val storageRepository: DocumentCache
) : BaseApiCaller(scheduler), AttachmentCallback {

    override fun clear() = storageRepository.clear()

    override fun save(data: ByteArray, type: ContentType) =
            storageRepository.put(data, type)

    override fun fetchAttachmentAndReset(): DocumentPayload? =
            storageRepository.get()
}
