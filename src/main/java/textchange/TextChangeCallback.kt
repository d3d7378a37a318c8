package textchange

/**
 * Receives the text and focus changes of a box field, so its box can restyle the label.
 */
interface TextChangeCallback {
    fun onTextUpdated(hasFocus: Boolean, text: String?)

    fun onFocusUpdated(hasFocus: Boolean, text: String?)
}
