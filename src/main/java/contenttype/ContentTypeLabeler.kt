package contenttype

/**
 * Provides a human-readable [String] representation for a content type
 */
class ContentTypeLabeler : ContentLabeler {

    override fun label(contentType: String): String? =
        when {
            // Image is checked first, so a type naming both wins; unmatched types give null.
            contentType.contains("image") -> "Image"
            contentType.contains("pdf") -> "PDF"
            else -> null
        }
}
