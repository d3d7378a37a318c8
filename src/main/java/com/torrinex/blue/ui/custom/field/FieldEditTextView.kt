/*
 * An edit text that reports its focus changes and text edits to an attached FieldStateListener. At
 * construction it also reads one boolean attribute, which its container checks to decide whether
 * to give it focus once they are linked. Focus changes call onInvalidated with the current text,
 * and text changes call onValidated with the new text.
 */
package com.torrinex.blue.ui.custom.field

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.di3.ThemeAttrs
import app.ui.field.FieldStateListener

class FieldEditTextView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    var textChangeCallback: FieldStateListener? = null
    var requestFocusOnLoad: Boolean = false

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    ThemeAttrs.buttonAttrs
                )
            // Index 0 of the obtained attribute array; it stays false when the attribute is absent
            // or attrs is null.
            requestFocusOnLoad = typedArray.getBoolean(
                0,
                false
            )
            typedArray.recycle()
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        val listener = textChangeCallback
        if (null != listener) {
            val text = getText().toString()
            listener.onInvalidated(focused, text)
        }
    }

    override fun onTextChanged(
        text: CharSequence, start: Int, lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val listener = textChangeCallback
        if (null != listener) {
            // An edit that replaces nothing with more than one character moves the cursor to the
            // end of the whole text. Examples are restored or pasted text, or inserting "abc" into
            // an empty spot. A single typed character does not trigger this.
            if (lengthBefore == 0 && lengthAfter > 1) {
                setSelection(getText()?.length ?: 1)
            }
            // The first argument is always true here, whatever the focus state.
            listener.onValidated(true, text.toString())
        }
    }
}
