/*
 * Contract for picking a drag's main axis and checking its distance against a threshold.
 */
package gesture

interface SwipeTracker {
    fun selectAxisValue(x: Float, y: Float, direction: VelocityDirection): Float
    fun isBeyondThreshold(distance: Float): Boolean
    fun getVelocityDirection(x1: Float, y1: Float, x2: Float, y2: Float): VelocityDirection
}
