package textchange

import androidx.annotation.ColorInt

/**
 * Receives the text and focus changes of a box field, so its box can restyle the label.
 */
interface TextChangeCallback {
    fun onTextUpdated(hasFocus: Boolean, text: String?)

    fun onFocusUpdated(hasFocus: Boolean, text: String?)

    /** Sets the label color itself (an ARGB value), for each frame of a color animation. */
    fun applyLabelColor(@ColorInt color: Int)
}
