package contenttype

/**
 * Gives a readable label for a content (MIME) type, or null when the type has none.
 */
interface ContentLabeler {
    fun label(contentType: String): String?
}
