/*
 * Declares the counters and flag behind the feedback prompt; onSentDocCountIncreased is a default
 * that only calls incrementSentDocCount.
 */
package app.feedback

interface SentDocTracker {
    fun getMinSentDocCount(): Long
    fun isFeedbackFormShown(): Boolean
    fun incrementFeedbackDisplayCount()

    fun markFeedbackFormShown()
    fun getSentDocCount(): Int
    fun setMinSentDocCount(count: Long)
    fun incrementSentDocCount()

    /** Counts one more sent document. */
    fun onSentDocCountIncreased() = incrementSentDocCount()


}
