package swipe

import app.gesture.swipe.SwipeDirection
import app.gesture.swipe.SwipeDirectionCalculator
import gesture.VelocityDirection

/**
 * Direction along the dominant axis: a smaller end coordinate means UP (Y) or LEFT (X); no
 * movement at all counts as DOWN or RIGHT.
 */
class SwipeThresholdPolicy : SwipeDirectionCalculator {
    override fun calculate(x1: Float, y1: Float, x2: Float, y2: Float, axis: VelocityDirection): SwipeDirection =
        when (axis) {
            VelocityDirection.Y -> if (y2 < y1) SwipeDirection.UP else SwipeDirection.DOWN
            VelocityDirection.X -> if (x2 < x1) SwipeDirection.LEFT else SwipeDirection.RIGHT
        }
}
