package app.ratingprompt

enum class RatingPromptState(val state: String) {
    IDLE("IDLE"),
    LIKE_APP("LIKE_APP"),
    NOT_LIKE_APP("NOT_LIKE_APP"),
    REFUSE_RATE_APP("REFUSE_RATE_APP"),
    RATE_APP_IN_STORE("RATE_APP_IN_STORE"),
    LEAVE_FEEDBACK("LEAVE_FEEDBACK"),
    DISMISS("DISMISS"),
    REFUSE_LEAVE_FEEDBACK("REFUSE_LEAVE_FEEDBACK")
    ;

    companion object {
        /**
         * IDLE, LIKE_APP and NOT_LIKE_APP are non-final. A new constant counts as non-final unless
         * it is listed here.
         */
        fun isFinalState(state: RatingPromptState) = when(state) {
            REFUSE_RATE_APP -> true
            LEAVE_FEEDBACK -> true
            RATE_APP_IN_STORE -> true
            REFUSE_LEAVE_FEEDBACK -> true
            DISMISS -> true
            else -> false
        }

        /**
         * Whether the list must react to the rate card's state: a final state takes the card out
         * of the list.
         */
        fun shouldShowPrompt(state: RatingPromptState) = isFinalState(state)

    }
}
