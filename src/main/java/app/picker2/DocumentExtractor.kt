package app.picker2

import android.content.Intent
import android.net.Uri

/**
 * Extract [ExtractResult] from an external intent.
 *
 * Coordinates type resolution ([IntentTypeResolver]), data access,
 * image processing, and PDF validation ([PdfValidator]).
 *
 */
interface DocumentExtractor {
    /**
     * Return an extract result from a given `intent`.
     */
    fun extract(intent: Intent?): ExtractResult

    /**
     * Return whether a given `uri` is unsupported.
     */
    fun isUnsupported(uri: Uri): Boolean
}
