/*
 * Turns an Android fling into a FlingCallback call. The fling is dropped unless both events exist,
 * the tracker accepts the velocity and the filter accepts the pair. The tracker then picks the
 * direction and the matching velocity component, and the vector calculator gets raw screen or
 * view-relative coordinates, as the filter decides.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class FlingGestureListener(val detector: GestureTouchHandler) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(previous: MotionEvent?, current: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (previous == null || current == null) {
            return false
        }

        with (detector) {
            // Only velocityY goes through the threshold check, whatever direction the fling turns
            // out to have.
            if (!velocityCalculator.isBeyondThreshold(velocityY) || !gestureFilter.isValidFling(previous, current)) {
                return false
            }
        }

        detector.apply {
            // Direction always comes from raw coordinates, even when the view-relative branch
            // below is taken.
            val direction = velocityCalculator.getVelocityDirection(previous.rawX, previous.rawY, current.rawX, current.rawY)
            val selectedVelocity = velocityCalculator.selectAxisValue(velocityX, velocityY, direction)

            if (gestureFilter.usesRawCoordinates(previous, current)) {
                flingCallback.onFlingDetected(
                    vectorCalculator.calculate(
                        previous.rawX,
                        previous.rawY,
                        current.rawX,
                        current.rawY,
                        direction
                    ), selectedVelocity
                )
            } else {
                flingCallback.onFlingDetected(
                    vectorCalculator.calculate(
                        previous.x,
                        previous.y,
                        current.x,
                        current.y,
                        direction
                    ), selectedVelocity
                )
            }
            return true
        }
    }
}
