package repository

import app.expense.model.DocumentContent
import io.reactivex.rxjava3.core.Completable
import schedulers.SchedulerProvider
import tempdocument.TempDocumentRepository

/**
 * Replaces the temporary document of a content type with the cropped image, so the form that
 * opens next uploads the cropped version.
 */
class CropUseCase(
    private val tempDocuments: TempDocumentRepository,
    private val schedulers: SchedulerProvider
) {

    /** Nothing is written until the Completable is subscribed; it then writes on the io scheduler. */
    fun execute(contentType: String, image: ByteArray): Completable =
        Completable.fromAction {
            tempDocuments.save(DocumentContent(image, contentType))
        }.subscribeOn(schedulers.io2())
}
