package app.gesture.filter

import android.view.MotionEvent

/**
 * Decides whether a fling counts, and which coordinates measure it.
 */
interface GestureFilter {
    fun isValidFling(previous: MotionEvent, current: MotionEvent): Boolean

    fun usesRawCoordinates(previous: MotionEvent, current: MotionEvent): Boolean
}
