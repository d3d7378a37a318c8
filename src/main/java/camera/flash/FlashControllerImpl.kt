/*
 * Keeps the current flash mode in memory, read once from the store at construction, and writes
 * each new mode back after a toggle.
 */
package camera.flash

import camera3.FlashMode

class FlashControllerImpl(private val flashStore: FlashStore) : FlashController {

    private var flashMode: FlashMode = flashStore.getFlashMode()

    override fun toggleFlashMode() {
        // Cycles OFF to AUTO to ON and back to OFF; any mode outside the first two slots maps to
        // OFF.
        flashMode = when (flashMode) {
            FLASH_MODES[0] -> FLASH_MODES[1]
            FLASH_MODES[1] -> FLASH_MODES[2]
            else -> FLASH_MODES[0]
        }
        flashStore.setFlashMode(flashMode)
    }

    override fun getFlashMode(): FlashMode = flashMode

    companion object {
        val FLASH_MODES = arrayOf(
                FlashMode.FLASH_MODE_OFF,
                FlashMode.FLASH_MODE_AUTO,
                FlashMode.FLASH_MODE_ON)
    }
}
