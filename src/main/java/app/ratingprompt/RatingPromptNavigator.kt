package app.ratingprompt

interface RatingPromptNavigator {
    fun showPrompt()
    fun incrementCounter(amount: Long)
    fun wasClosed()
    /**
     * Takes a number of sent documents, like incrementCounter.
     */
    fun shouldShowPrompt(minSentDocCount: Long): Boolean

    /** The names the app-rate handler uses: opening the store or the feedback ends the prompt. */
    fun onStoreOpened() = wasClosed()

    fun onFeedbackOpened() = wasClosed()

    /** A dismissed prompt comes back after that many more sent documents. */
    fun setDismissDelay(sentDocuments: Long) = incrementCounter(sentDocuments)

    fun hasUploadDelayPassed(sentDocuments: Long): Boolean = shouldShowPrompt(sentDocuments)
}
