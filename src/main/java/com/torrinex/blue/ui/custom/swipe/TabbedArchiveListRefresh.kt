package com.torrinex.blue.ui.custom.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

/**
 * SwipeRefreshLayout that stops intercepting touches once they move horizontally beyond the touch slop.
 */
class TabbedArchiveListRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    /**
     * X of the last ACTION_DOWN; every later move is compared against it to detect a horizontal
     * drag.
     */
    private var downX = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val eventCopy = MotionEvent.obtain(event)
                downX = eventCopy.x
                eventCopy.recycle()
            }
            MotionEvent.ACTION_MOVE -> if (abs(event.x - downX) > touchSlop) {
                // Don't catch touch if moved more than slop - some child probably wants to handle it
                return false
            }
        }
        // Down events and short moves still reach the refresh layout, so the vertical pull gesture
        // keeps working.
        return super.onInterceptTouchEvent(event)
    }

}
