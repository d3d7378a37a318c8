package touch

/**
 * Follows the vertical position of a finger during one gesture. "Moving down" means the content
 * moves towards its end, which is the finger going up the screen.
 */
interface TouchTracker {
    fun startTracking(y: Float)

    /** Distance from the last tracked position, never negative. */
    fun computeDelta(y: Float): Float

    fun isDragging(delta: Float): Boolean

    fun isMovingDown(y: Float): Boolean

    fun updatePosition(y: Float)

    fun reset()
}
