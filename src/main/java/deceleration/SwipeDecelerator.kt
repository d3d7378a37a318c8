package deceleration

import android.view.MotionEvent
import app.gesture.filter.GestureFilter

/**
 * Accepts single-finger flings of one gesture. Screen coordinates are used when the view moved
 * during the gesture (the offset between screen and view coordinates changed), since view
 * coordinates then no longer compare.
 */
class SwipeDecelerator : GestureFilter {
    override fun isValidFling(previous: MotionEvent, current: MotionEvent): Boolean =
        previous.pointerCount == 1 && current.pointerCount == 1 && previous.downTime == current.downTime

    override fun usesRawCoordinates(previous: MotionEvent, current: MotionEvent): Boolean =
        previous.rawX - previous.x != current.rawX - current.x ||
            previous.rawY - previous.y != current.rawY - current.y
}
