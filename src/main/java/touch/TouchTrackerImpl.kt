package touch

import kotlin.math.abs

class TouchTrackerImpl : TouchTracker {

    private var lastY = 0f

    override fun startTracking(y: Float) {
        lastY = y
    }

    override fun computeDelta(y: Float): Float = abs(y - lastY)

    /** Movements up to DRAG_THRESHOLD pixels are jitter of a tap, not a drag. */
    override fun isDragging(delta: Float): Boolean = delta > DRAG_THRESHOLD

    override fun isMovingDown(y: Float): Boolean = y < lastY

    override fun updatePosition(y: Float) {
        lastY = y
    }

    override fun reset() {
        lastY = 0f
    }

    private companion object {
        const val DRAG_THRESHOLD = 8f
    }
}
