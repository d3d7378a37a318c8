/*
 * Holds the flash mode that the controller reads and writes.
 */
package camera.flash

import camera3.FlashMode

interface FlashStore {

    fun setFlashMode(flashMode: FlashMode)

    fun getFlashMode(): FlashMode
}
