/*
 * Carries a rotation and screen width and height as one value.
 */
package app.metrics

data class CameraWindowMetrics(val rotation: Int, val screenWidth: Int, val screenHeight: Int)
