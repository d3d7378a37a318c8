/*
 * Outcome of one capture: the picture, or the error that stopped it.
 */
package app.camera

sealed class CaptureResult2 {
    data class PictureCaptured(val cameraPicture: CameraPicture) : CaptureResult2()
    data class PictureCaptureError(val error: Throwable) : CaptureResult2()
}
