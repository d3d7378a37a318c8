/*
 * Passes touch events to an Android GestureDetector whose FlingGestureListener reads this
 * handler's tracker, calculators, filter and callback.
 */
package app.gesture

import android.content.Context
import android.view.MotionEvent
import app.gesture.filter.GestureFilter
import app.gesture.swipe.SwipeDirectionCalculator
import gesture.SwipeTracker

class GestureTouchHandler(
    context: Context,
    val flingCallback: FlingCallback,
    val velocityCalculator: SwipeTracker,
    val vectorCalculator: SwipeDirectionCalculator,
    val gestureFilter: GestureFilter
) :
    TouchHandler {
    /**
     * Built on the first handleTouch call, after construction has finished, and reused for every
     * later event.
     */
    private val lazyDetector =
        lazy { android.view.GestureDetector(context, FlingGestureListener(this@GestureTouchHandler)) }

    override fun handleTouch(event: MotionEvent): Boolean {
        return lazyDetector.value.onTouchEvent(event)
    }
}
