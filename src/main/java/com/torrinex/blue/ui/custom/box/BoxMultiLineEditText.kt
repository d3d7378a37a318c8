/*
 * Edit text that keeps the filtering and callbacks of BoxEditText and asks the keyboard for a Next
 * action.
 */
package com.torrinex.blue.ui.custom.box

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo

class BoxMultiLineEditText(context: Context, attrs: AttributeSet?) : BoxEditText(context, attrs) {

    init {
        imeOptions = EditorInfo.IME_ACTION_NEXT
        setRawInputType(InputType.TYPE_CLASS_TEXT)
    }
}
