/*
 * Declares how feedback text is produced for a given locale; FeedbackTextBuilder implements it.
 */
package feedback

import java.util.Locale

interface FeedbackTextProvider {
    fun buildFeedbackText(locale: Locale): String
}
