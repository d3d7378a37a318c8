package com.torrinex.blue.ui.custom.box.smartscan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torrinex.blue.ui.custom.box.BoxEditText
import com.torrinex.blue.ui.custom.box.BoxLayout
import com.torrinex.blue.ui.custom.box.BoxTextView

/**
 * Box whose field shows the value read by the smart scan. The field is the first BoxEditText or
 * BoxTextView child (a wrapping ViewGroup is searched through its first child), as in BoxLayout,
 * so the label follows the value through the same text callbacks.
 */
class SmartScanBoxLayout(context: Context, attrs: AttributeSet?) : BoxLayout(context, attrs) {

    /**
     * Null clears the field. The same text is not set again, so the cursor of an edit text stays
     * where it is while the value does not change.
     */
    fun setSmartScanValue(value: String?) {
        val field = findField() ?: return
        val text = value ?: ""
        if (field.text.toString() != text) {
            field.text = text
        }
    }

    private fun findField(): TextView? {
        for (i in 0 until childCount) {
            val field = fieldIn(getChildAt(i))
            if (field != null) {
                return field
            }
        }
        return null
    }

    private fun fieldIn(v: View?): TextView? = when (v) {
        is BoxEditText -> v
        is BoxTextView -> v
        is ViewGroup -> fieldIn(v.getChildAt(0))
        else -> null
    }
}
