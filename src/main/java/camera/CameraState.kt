package camera

/**
 * State of the camera preview, reported by the controllers through observePreview. Idle follows a
 * successful bind, TapToFocusStarted a tap on the preview and Ready the end of that focus run.
 */
sealed class CameraState {
    object Idle : CameraState()
    object Ready : CameraState()
    data class TapToFocusStarted(val x: Float, val y: Float) : CameraState()
    data class CameraError(val error: Throwable) : CameraState()
}
