/*
 * MIME type strings for images and documents, with two checks that compare a string for exact
 * equality against some of these entries.
 */
package invoice

enum class ContentType(val contentType: String) {
	IMAGE_JPEG("image/jpeg"),
	IMAGE_PNG("image/png"),
	IMAGE_GIF("image/gif"),
	IMAGE_BMP("image/bmp"),
	IMAGE_ANY_GALLERY("image/*"),
	IMAGE_ANY("image/"),
	PDF("application/pdf"),
	JSON("application/json"),
	APPLICATION_ANY("application/");

	companion object {
		fun isImageType(contentType: String?) = contentType == IMAGE_JPEG.contentType || contentType == IMAGE_PNG.contentType
				|| contentType == IMAGE_GIF.contentType || contentType == IMAGE_BMP.contentType
				|| contentType == IMAGE_ANY.contentType || contentType == IMAGE_ANY_GALLERY.contentType

		/**
		 * Only the PDF type and the bare "application/" match, so "application/json" gives false
		 * even though it is listed above.
		 */
		fun isDocumentType(contentType: String?) = contentType == PDF.contentType || contentType == APPLICATION_ANY.contentType
	}
}
