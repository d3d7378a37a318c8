/*
 * Edit text that reports every text change and focus change to a registered TextChangeCallback,
 * and that refuses inserted text containing surrogate or other-symbol characters. The callback
 * stays null until setTextChangeCallback runs, so events before then reach nobody.
 */
package com.torrinex.blue.ui.custom.box

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import textchange.TextChangeCallback

open class BoxEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    companion object {
        const val INITIAL_FLAG = 0
    }

    private var textChangeCallback: TextChangeCallback? = null

    fun setTextChangeCallback(textChangeCallback: TextChangeCallback) {
        this.textChangeCallback = textChangeCallback
    }

    init {
        // Assigning replaces the whole filter array, so any filter set on this view before this
        // point no longer applies.
        filters = arrayOf<InputFilter>(UnsupportedCharFilter())
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The focus flag is passed as true on every text change, whatever the view's real focus.
        textChangeCallback?.onTextUpdated(true, text.toString())
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        textChangeCallback?.onFocusUpdated(focused, text?.toString())
    }

    /** Rejects input that contains surrogate or other-symbol characters, such as emoji. */
    class UnsupportedCharFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            var i = start
            while (i < end) {
                val type: Int = Character.getType(source[i])
                if (type == Character.SURROGATE.toInt() ||
                    type == Character.OTHER_SYMBOL.toInt()
                ) {
                    // Returning an empty string drops the whole inserted chunk, not just the bad
                    // character: pasting "ab" plus an emoji inserts nothing, because the emoji's
                    // surrogate halves trip the check. Returning null keeps the input as typed.
                    return ""
                }
                i++
            }
            return null
        }
    }
}
