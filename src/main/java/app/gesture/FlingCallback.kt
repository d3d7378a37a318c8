package app.gesture

import app.gesture.swipe.SwipeDirection

interface FlingCallback{
    /**
     * velocity is the axis component chosen for that direction.
     */
    fun onFlingDetected(direction: SwipeDirection, velocity: Float)
}
