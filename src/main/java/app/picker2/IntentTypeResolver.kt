package app.picker2

import android.content.Intent
import invoice.ContentType

/**
 * Resolves the [ContentType] of an external intent.
 *
 * Determines the content type from the URI's MIME type and intent type,
 * filtering against the feature set and account context to only return
 * supported types.
 */
interface IntentTypeResolver {
    /**
     * Resolve the [ContentType] from an intent.
     *
     * Checks the intent's data URI MIME type first, then falls back to
     * the intent type string. Only returns types that are currently
     * supported (PDF returns `null` if the PDF feature is disabled).
     *
     * @param intent the intent containing the URI to resolve.
     * @return the resolved [ContentType], or `null` if unsupported or unrecognized.
     */
    fun resolveType(intent: Intent?): ContentType?

    /**
     * Return the MIME types that are currently supported.
     */
    fun getSupportedMimeTypes(): Array<String>
}
