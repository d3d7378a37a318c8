/*
 * Text view that forwards each text change and focus change to a registered TextChangeCallback, as
 * BoxEditText does but without input filtering. Until setTextChangeCallback runs, the callback is
 * null and events reach nobody.
 */
package com.torrinex.blue.ui.custom.box

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import textchange.TextChangeCallback

class BoxTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var textChangeCallback: TextChangeCallback? = null

    fun setTextChangeCallback(textChangeCallback: TextChangeCallback) {
        this.textChangeCallback = textChangeCallback
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The focus flag is always sent as true here; only onFocusChanged reports the real focus.
        textChangeCallback?.onTextUpdated(true, text.toString())
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        textChangeCallback?.onFocusUpdated(focused, text?.toString())
    }
}
