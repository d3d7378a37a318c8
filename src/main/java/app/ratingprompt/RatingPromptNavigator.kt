package app.ratingprompt

interface RatingPromptNavigator {
    fun showPrompt()
    fun scheduleReminder(delayMillis: Long)
    fun dismiss()
    /**
     * Takes a delay in milliseconds, like scheduleReminder.
     */
    fun wasShownBefore(delayMillis: Long): Boolean
}
