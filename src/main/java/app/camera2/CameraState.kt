package app.camera2

/**
 * Both states are singletons, so they compare by identity.
 */
sealed class CameraState {
    object Pending : CameraState()
    object Unset : CameraState()
}
