/*
 * Keeps prompt state in SentDocTracker: a sent-document count, a minimum count threshold and
 * whether the feedback form was shown.
 */
package app.data.repository

import app.feedback.SentDocTracker
import base.BaseApiCaller
import schedulers.SchedulerProvider
import app.ratingprompt.RatingPromptNavigator

class CountdownPresenter(
    scheduler: SchedulerProvider,
    val countdownTimer: SentDocTracker
) : BaseApiCaller(scheduler), RatingPromptNavigator {

    /**
     * Moves the threshold to the current count plus amount, e.g. count 5 and amount 3 set it to 8.
     */
    override fun incrementCounter(amount: Long) {
        val count = countdownTimer.getSentDocCount()
        countdownTimer.setMinSentDocCount(count + amount)
        countdownTimer.onSentDocCountIncreased()
    }

    override fun wasClosed() = countdownTimer.markFeedbackFormShown()

    /**
     * Raises the stored minimum only when the argument exceeds the current count; e.g. count 4 and
     * argument 6 store 6 and return false.
     */
    override fun shouldShowPrompt(minSentDocCount: Long): Boolean {
        if (minSentDocCount > countdownTimer.getSentDocCount())
            countdownTimer.setMinSentDocCount(minSentDocCount)
        return countdownTimer.run { !isFeedbackFormShown() && getSentDocCount() >= getMinSentDocCount() }
    }

    override fun showPrompt() = countdownTimer.incrementFeedbackDisplayCount()
}
