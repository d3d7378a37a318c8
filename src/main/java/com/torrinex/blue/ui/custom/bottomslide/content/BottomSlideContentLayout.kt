/*
 * Reports this linear layout's height to a registered listener after each layout pass that changes
 * its bounds, except when its last size change started from a zero height, such as the first
 * sizing.
 */
package com.torrinex.blue.ui.custom.bottomslide.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.callback.ValueListener

class BottomSlideContentLayout(context: Context, set: AttributeSet) : LinearLayout(context,set) {

    private var contentChangeListener : ValueListener? = null
    private var previousHeight : Int = 0;
    private var height : Int = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super@BottomSlideContentLayout.onLayout(changed, l, t, r, b)
        // Android delivers onSizeChanged during layout before onLayout, so height already holds
        // the new value when it is reported here.
        if(changed && previousHeight != 0) {
            contentChangeListener?.onValueChanged(height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h;
        previousHeight = oldh
    }

    fun setContentChangeListener(bottomSlideContentListener: ValueListener) {
        contentChangeListener = bottomSlideContentListener
    }
}
