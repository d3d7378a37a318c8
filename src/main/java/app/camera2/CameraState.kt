package app.camera2

/**
 * Actions of the camera screen. All states are singletons, so they compare by identity. Capture
 * takes a picture; Pending dismisses the camera.
 */
sealed class CameraState {
    object Pending : CameraState()
    object Unset : CameraState()
    object Capture : CameraState()
}
