/*
 * Keeps the flash mode in memory only, starting at AUTO, so each new instance starts over.
 */
package camera.flash

import camera3.FlashMode

class FlashStoreImpl : FlashStore {

    private var flashMode: FlashMode = FlashMode.FLASH_MODE_AUTO

    override fun setFlashMode(flashMode: FlashMode) {
        this.flashMode = flashMode
    }

    override fun getFlashMode(): FlashMode = flashMode
}
