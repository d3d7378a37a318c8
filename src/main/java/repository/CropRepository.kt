package repository

import app.expense.model.DocumentContent
import io.reactivex.rxjava3.core.Maybe
import schedulers.SchedulerProvider
import tempdocument.TempDocumentRepository

/**
 * Reads the temporary document that the preview and crop screens show when the capture cache is
 * empty. There is one temporary document per content type, so the content type is its key.
 */
class CropRepository(
    private val tempDocuments: TempDocumentRepository,
    private val schedulers: SchedulerProvider
) {

    /**
     * Completes empty when no temporary document of this content type is stored. Reads on the io
     * scheduler.
     */
    fun getTempDocument(contentType: String): Maybe<DocumentContent> =
        Maybe.fromCallable<DocumentContent> {
            tempDocuments.findById(contentType)?.let { DocumentContent(it.contentType, it.document) }
        }.subscribeOn(schedulers.io2())
}
