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
import io.h_2
import io.j_2
import pdf.files.DocumentOpener
import pdf.files.FileStorage
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.CompletableObserver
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

	val disposables: CompositeDisposable = CompositeDisposable(0)

	override fun dispose() {
		this.disposables.dispose()
	}

	override fun isPdfFile(contentType: String, type: Int, path: String?): Boolean {
		// All four conditions must hold; exact string equality means a content type with different
		// case or extra parameters fails.
		return path != null && this.isProductEnabled(this.productInfo.selectedItem) && (contentType == ContentType.PDF.contentType) && this.isUnknownKind(type)
	}

	override fun isImageFile(contentType: String, type: Int, path: String?): Boolean {
		return path != null && this.isProductEnabled(this.productInfo.selectedItem) && (contentType == ContentType.IMAGE_JPEG.contentType || contentType == ContentType.IMAGE_PNG.contentType) && this.isUnknownKind(type)
	}

	/**
	 * Only attachments whose type equals DocumentType.UNKNOWN's value pass the file checks.
	 */
	fun isUnknownKind(type: Int): Boolean {
		return type == DocumentType.UNKNOWN.value
	}

	override fun isSupportedFile(contentType: String, type: Int, path: String?): Boolean {
		// Same result as isPdfFile(...) || isImageFile(...).
		return path != null && this.isProductEnabled(this.productInfo.selectedItem) && (contentType == ContentType.PDF.contentType || contentType == ContentType.IMAGE_JPEG.contentType || contentType == ContentType.IMAGE_PNG.contentType) && this.isUnknownKind(type)
	}

	override fun downloadFile(documentId: Long, link: String?, contentType: String, fileName: String?) {
		h_2(this.fileApi.openDocument(link, fileName).m(this.schedulers.io2()), UploadFileMapper(this, documentId, contentType))
			.g(this.schedulers.mainThread())
			.b(object : CompletableObserver {
				// Failures are not thrown to the caller; they are posted as an UpdateError
				// carrying documentId.
				override fun a(e: Throwable) {
					EventBus.b().f(UpdateEvent.UpdateError(documentId, ErrorMapper.mapError(e, false)))
				}

				// The handle goes into disposables, so this handler's dispose() reaches it.
				override fun b(d: Disposable) {
					this@AttachmentHandlerImpl.disposables.b(d)
				}

				override fun onComplete() {
				}
			})
	}

	/**
	 * Checks productInfo.selectedItem at call time, so the file checks can change answer between
	 * calls.
	 */
	fun isProductEnabled(integration: Integration): Boolean {
		return this.productGate.isIntegrationEnabled(integration)
	}

	override fun saveImage(documentId: Long, fileName: String?, image: Bitmap) {
		h_2(j_2 { this.imageProvider.saveImageFile(image) }.m(this.schedulers.io2()), ImageSaveCallback(this, documentId))
			.b(object : CompletableObserver {
				// Same failure path as downloadFile: an UpdateError for documentId instead of a
				// thrown error.
				override fun a(e: Throwable) {
					EventBus.b().f(UpdateEvent.UpdateError(documentId, ErrorMapper.mapError(e, false)))
				}

				override fun b(d: Disposable) {
					this@AttachmentHandlerImpl.disposables.b(d)
				}

				override fun onComplete() {
				}
			})
	}
}
