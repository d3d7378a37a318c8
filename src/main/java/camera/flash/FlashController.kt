/*
 * Cycles the camera's flash mode and reports the current one.
 */
package camera.flash

import camera3.FlashMode

interface FlashController {

    fun toggleFlashMode()

    fun getFlashMode(): FlashMode
}
