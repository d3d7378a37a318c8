/*
 * Classifies attachments and runs their downloads and image saves with RxJava. Every check needs
 * four things: a non-null path, an enabled integration for productInfo's selected item, a matching
 * content type and the UNKNOWN document kind. Both operations register their subscription in one
 * CompositeDisposable. Both post failures to the EventBus as UpdateError events for the document
 * id.
 */
package attachments

import android.graphics.Bitmap
import app.callbacks.ImageSaveCallback
import app.image.decode.BitmapDecoder
import app.update.UpdateEvent
import app.upload.DocumentStore
import delivery.DocumentUploader
import delivery.IntegrationChecker
import document.model.DocumentType
import errors.ErrorMapper
import integration.data.Integration
import integration.data.IntegrationDataManager
import invoice.ContentType
import pdf.files.DocumentOpener
import pdf.files.FileStorage
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus

class AttachmentHandlerImpl(
	val fileApi: DocumentOpener,
	val productGate: IntegrationChecker,
	val schedulers: SchedulerProvider,
	val uploader: DocumentUploader,
	val settings: FileStorage,
	val productInfo: IntegrationDataManager,
	val imageProvider: BitmapDecoder,
	val notifier: DocumentStore
) : AttachmentHandler {

	val disposables: CompositeDisposable = CompositeDisposable()

	/**
	 * Once disposed, a CompositeDisposable disposes anything added later, so a download or save
	 * started after this call is cancelled as soon as it subscribes.
	 */
	override fun dispose() {
		this.disposables.dispose()
	}

	override fun isPdfFile(contentType: String, type: Int, path: String?): Boolean {
		return path != null && this.isProductEnabled(this.productInfo.selectedItem) && (contentType == ContentType.PDF.contentType) && this.isUnknownKind(type)
	}

	override fun isImageFile(contentType: String, type: Int, path: String?): Boolean {
		return path != null && this.isProductEnabled(this.productInfo.selectedItem) && (contentType == ContentType.IMAGE_JPEG.contentType || contentType == ContentType.IMAGE_PNG.contentType) && this.isUnknownKind(type)
	}

	fun isUnknownKind(type: Int): Boolean {
		return type == DocumentType.UNKNOWN.value
	}

	override fun isSupportedFile(contentType: String, type: Int, path: String?): Boolean {
		return path != null && this.isProductEnabled(this.productInfo.selectedItem) && (contentType == ContentType.PDF.contentType || contentType == ContentType.IMAGE_JPEG.contentType || contentType == ContentType.IMAGE_PNG.contentType) && this.isUnknownKind(type)
	}

	override fun downloadFile(documentId: Long, link: String, contentType: String, fileName: String?) {
		// Opening the document runs on io2, and UploadFileMapper receives its result. Callbacks
		// then run on the main thread, and onComplete does nothing.
		this.fileApi.openDocument(link, fileName).subscribeOn(this.schedulers.io2()).flatMapCompletable(UploadFileMapper(this, documentId, contentType))
			.observeOn(this.schedulers.mainThread())
			.subscribe(object : CompletableObserver {
				override fun onError(e: Throwable) {
					EventBus.getDefault().post(UpdateEvent.UpdateError(documentId, ErrorMapper.mapError(e, false)))
				}

				override fun onSubscribe(d: Disposable) {
					this@AttachmentHandlerImpl.disposables.add(d)
				}

				override fun onComplete() {
				}
			})
	}

	fun isProductEnabled(integration: Integration): Boolean {
		// The == true comparison makes a null result, if the checker can return one, count as
		// disabled.
		return this.productGate.isIntegrationEnabled(integration) == true
	}

	override fun saveImage(documentId: Long, fileName: String?, image: Bitmap) {
		// fromCallable compresses lazily, on io2, at subscription. If compressToJpeg returns null,
		// the Maybe completes empty and flatMapCompletable completes without calling
		// ImageSaveCallback. There is no observeOn here, unlike downloadFile, so the error event
		// is posted from whichever thread signals the failure.
		Maybe.fromCallable { this.imageProvider.compressToJpeg(image) }.subscribeOn(this.schedulers.io2()).flatMapCompletable(ImageSaveCallback(this, documentId))
			.subscribe(object : CompletableObserver {
				override fun onError(e: Throwable) {
					EventBus.getDefault().post(UpdateEvent.UpdateError(documentId, ErrorMapper.mapError(e, false)))
				}

				override fun onSubscribe(d: Disposable) {
					this@AttachmentHandlerImpl.disposables.add(d)
				}

				override fun onComplete() {
				}
			})
	}
}
