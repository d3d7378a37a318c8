/*
 * Keeps the feedback-prompt bookkeeping in a PreferenceStore, each value under its own companion
 * key: a sent-document count, a minimum count that defaults to 3, a feedback-form-shown flag and a
 * feedback display count. Each increment reads the stored value, or its default, and writes it
 * back plus one.
 */
package app.feedback

import preferences.PreferenceStore

class PrefsSentDocTracker(private val prefs: PreferenceStore) : SentDocTracker {
    override fun getMinSentDocCount(): Long {
        return prefs.getLong(PREF_SENT_DOC_MIN_COUNT, 3)
    }

    override fun isFeedbackFormShown(): Boolean {
        return prefs.getBoolean(PREF_FEEDBACK_FORM_SHOWN_FLAG, false)
    }

    override fun incrementFeedbackDisplayCount() {
        prefs.putLong(PREF_FEEDBACK_DISPLAY_TIMES, prefs.getLong(PREF_FEEDBACK_DISPLAY_TIMES, 0) + 1)
    }

    override fun markFeedbackFormShown() {
        prefs.putBoolean(PREF_FEEDBACK_FORM_SHOWN_FLAG, true)
    }

    override fun getSentDocCount(): Int {
        return prefs.getInt(PREF_SENT_DOC_COUNT, 0)
    }

    override fun setMinSentDocCount(count: Long) {
        prefs.putLong(PREF_SENT_DOC_MIN_COUNT, count)
    }

    override fun incrementSentDocCount() {
        // With nothing stored the read gives 0, so the first call stores 1.
        prefs.putInt(PREF_SENT_DOC_COUNT, getSentDocCount() + 1)
    }

    companion object {
        private const val PREF_SENT_DOC_MIN_COUNT = "PREF_SENT_DOC_MIN_COUNT"
        private const val PREF_FEEDBACK_FORM_SHOWN_FLAG = "PREF_FEEDBACK_FORM_SHOWN_FLAG"
        private const val PREF_FEEDBACK_DISPLAY_TIMES = "PREF_FEEDBACK_DISPLAY_TIMES"
        private const val PREF_SENT_DOC_COUNT = "PREF_SENT_DOC_COUNT"
    }
}
