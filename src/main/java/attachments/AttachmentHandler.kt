/*
 * Declares attachment checks that classify a document as PDF, image or supported, plus
 * asynchronous download and image-save operations, with dispose releasing pending work.
 */
package attachments

import android.graphics.Bitmap

interface AttachmentHandler {
	fun dispose()

	fun isPdfFile(contentType: String, type: Int, path: String?): Boolean

	fun isImageFile(contentType: String, type: Int, path: String?): Boolean

	fun isSupportedFile(contentType: String, type: Int, path: String?): Boolean

	fun downloadFile(documentId: Long, link: String, contentType: String, fileName: String?)

	fun saveImage(documentId: Long, fileName: String?, image: Bitmap)

}
