/*
 * Implements SwipeTracker by taking the axis a drag moved along most and testing a distance
 * against the threshold scaled by 100.
 */
package gesture

import kotlin.math.abs

class DefaultSwipeTracker(private val threshold: Float) : SwipeTracker {
    override fun selectAxisValue(x: Float, y: Float, direction: VelocityDirection): Float {
        return when (direction) {
            VelocityDirection.X -> x
            VelocityDirection.Y -> y
        }
    }

    override fun isBeyondThreshold(distance: Float): Boolean {
        val positiveDistance = if (distance < 0f) distance * -1f else distance
        // Example: a threshold of 0.5 gives a limit of 50, so -60 passes and 50 does not, as the
        // test is strict.
        return positiveDistance > threshold * 100f
    }

    override fun getVelocityDirection(x1: Float, y1: Float, x2: Float, y2: Float): VelocityDirection {
        val touchSlopX = abs(x1 - x2)
        val touchSlopY = abs(y1 - y2)
        // Equal movement on both axes picks X.
        return if (touchSlopY > touchSlopX) {
            VelocityDirection.Y
        } else {
            VelocityDirection.X
        }
    }
}
