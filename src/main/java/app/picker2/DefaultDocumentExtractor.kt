/*
 * Turns an incoming share or pick Intent into JPEG bytes, PDF bytes with a file name, or a
 * string-resource error. Steps run in order: resolve the content type, find the URI, then branch
 * by type. Images are decoded and recompressed to JPEG. PDFs are copied into app storage,
 * validated there and read back from the copy, so the original URI is read only once.
 */
package app.picker2

import android.content.Intent
import android.net.Uri
import app.image.decode.BitmapDecoder
import com.torrinex.blue.expense.R
import invoice.ContentType
import pdf.files.FileStorage

class DefaultDocumentExtractor(
    private val typeResolver: IntentTypeResolver,
    private val fileReader: FileStorage,
    private val imageProcessor: BitmapDecoder,
    private val pdfValidator: PdfValidator
) : DocumentExtractor {

    /**
     * A URI counts as unsupported whenever FileStorage considers it app storage: a share may not
     * hand the app its own private files.
     */
    override fun isUnsupported(uri: Uri): Boolean {
        return fileReader.isAppStorageUri(uri)
    }

    override fun extract(intent: Intent?): ExtractResult {
        val contentType = typeResolver.resolveType(intent)
            ?: return ExtractResult.ExtractError(R.string.torrinex_blue_error_gallery_unsupported_type_document)

        // The URI comes from intent.data first and from EXTRA_STREAM otherwise; having neither
        // ends in the same error as an unsupported type.
        val uri = intent?.data ?: intent?.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            ?: return ExtractResult.ExtractError(R.string.torrinex_blue_error_gallery_unsupported_type_document)

        return when (contentType) {
            ContentType.IMAGE_JPEG -> extractImage(uri)
            ContentType.PDF -> extractPdf(uri)
            else -> ExtractResult.ExtractError(R.string.torrinex_blue_error_gallery_unsupported_type_document)
        }
    }

    /**
     * Every accepted image type is re-encoded, so the result is always labelled IMAGE_JPEG; a null
     * from compressToJpeg becomes an error.
     */
    private fun extractImage(uri: Uri): ExtractResult {
        val bitmap = imageProcessor.decodeUri(uri)
        val compressed = imageProcessor.compressToJpeg(bitmap)

        return if (compressed != null) {
            ExtractResult.ImageContent(ContentType.IMAGE_JPEG, compressed)
        } else {
            ExtractResult.ExtractError(R.string.torrinex_blue_error_gallery_unsupported_type_document)
        }
    }

    private fun extractPdf(uri: Uri): ExtractResult {
        val fileName = fileReader.getDisplayName(uri)

        // Copy to app dir first, then validate the copy
        val copyPath = fileReader.copyToAppDir(uri, fileName)
        // validatePdf returns null for an acceptable file; if the copy failed, copyPath is null,
        // validation is skipped and the read below returns the generic error.
        val pdfError = copyPath?.let { pdfValidator.validatePdf(it) }

        if (pdfError != null) {
            return pdfError
        }

        // Read from app storage copy
        val bytes = copyPath?.let { fileReader.readBytesFromPath(it) }
            ?: return ExtractResult.ExtractError(R.string.torrinex_blue_error_gallery_unsupported_type_document)

        return ExtractResult.PdfContent(ContentType.PDF, bytes, fileName)
    }
}
