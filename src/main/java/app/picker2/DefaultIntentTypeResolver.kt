/*
 * Maps an Intent to IMAGE_JPEG, PDF or null depending on its MIME type and on whether the selected
 * integration supports PDFs. The MIME type from the data URI is tried first, and intent.type is
 * used only when that yields nothing. The same PDF toggle also decides which MIME types are
 * offered to pickers.
 */
package app.picker2

import android.content.Intent
import invoice.ContentType
import integration.data.IntegrationDataManager
import pdf.files.PdfComponentToggle
import app.uri2.UriResolver

class DefaultIntentTypeResolver(
    private val featureSet: PdfComponentToggle,
    private val mimeTypeResolver: UriResolver,
    private val accountProvider: IntegrationDataManager
) : IntentTypeResolver {

    override fun resolveType(intent: Intent?): ContentType? {
        val uri = intent?.data
        // A URI whose MIME type is unsupported still falls through to intent.type instead of
        // failing outright.
        val uriContentType = uri?.let { toContentType(mimeTypeResolver.getMimeType(it)) }

        return uriContentType ?: toContentType(intent?.type)
    }

    override fun getSupportedMimeTypes(): Array<String> {
        return if (featureSet.isSupported(accountProvider.getSelectedItem())) {
            arrayOf(ContentType.PDF.contentType, ContentType.IMAGE_ANY_GALLERY.contentType)
        } else {
            arrayOf(ContentType.IMAGE_ANY_GALLERY.contentType)
        }
    }

  /**
   * Plain substring matching, so for example "image/png" matches a pattern contained in it.
   */
  private fun containsAny(s: String, vararg substrings: String): Boolean {
    for (substring in substrings) {
      if (s.contains(substring)) return true
    }
    return false
  }

    private fun toContentType(value: String?): ContentType? {
        if (value == null) return null

        // Without PDF support only image types pass, so "application/pdf" then returns null.
        val supported = if (!featureSet.isSupported(accountProvider.getSelectedItem())) {
            containsAny(value, ContentType.IMAGE_ANY.contentType)
        } else {
            containsAny(value, ContentType.PDF.contentType, ContentType.IMAGE_ANY.contentType)
        }

        if (!supported) return null

        // Values that pass the filter are classified again; any image type becomes IMAGE_JPEG, and
        // a type that is neither image nor document gives null.
        return if (ContentType.isImageType(value)) {
            ContentType.IMAGE_JPEG
        } else if (ContentType.isDocumentType(value)) {
            ContentType.PDF
        } else {
            null
        }
    }
}
