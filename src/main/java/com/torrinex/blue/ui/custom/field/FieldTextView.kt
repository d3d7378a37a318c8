/*
 * A text view that reports to an attached FieldStateListener: focus changes go to onInvalidated
 * and text changes go to onValidated. Gaining focus also triggers a click, but only when a
 * listener is attached.
 */
package com.torrinex.blue.ui.custom.field

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.field.FieldStateListener

class FieldTextView : AppCompatTextView {

    var textChangeCallback: FieldStateListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        val listener = textChangeCallback
        if (null != listener) {
            listener.onInvalidated(focused, getText().toString())

            // Turns a focus gain into a click, so the view's click handler runs when focus
            // arrives, for example from keyboard navigation.
            if (focused) {
                performClick()
            }
        }
    }

    override fun onTextChanged(
        text: CharSequence, start: Int, lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        val listener = textChangeCallback
        if (null != listener) {
            // Like the edit text, this always passes true as the first argument.
            listener.onValidated(true, text.toString())
        }
    }
}
