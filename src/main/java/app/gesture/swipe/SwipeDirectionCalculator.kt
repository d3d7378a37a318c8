package app.gesture.swipe

import gesture.VelocityDirection

/**
 * Turns the start and end point of a gesture into a swipe direction along the given axis.
 */
interface SwipeDirectionCalculator {
    fun calculate(x1: Float, y1: Float, x2: Float, y2: Float, axis: VelocityDirection): SwipeDirection
}
