package app.picker2

import androidx.annotation.StringRes
import invoice.ContentType

/**
 * Result of extracting data from an Intent.
 */
sealed class ExtractResult {
    /** Successfully extracted image content. */
    class ImageContent(
        contentType: ContentType,
        val bytes: ByteArray
    ) : ExtractResult()

    /** Successfully extracted PDF content. */
    class PdfContent(
        contentType: ContentType,
        val bytes: ByteArray,
        val fileName: String
    ) : ExtractResult()

    /** Extraction failed. */
    data class ExtractError(@StringRes val errorMessageId: Int) : ExtractResult()
}
