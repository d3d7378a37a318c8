/*
 * Gives each FlashMode a fixed English label.
 */
package app.camera.flash

import camera3.FlashMode

class FlashModeLabels : FlashModeFormatter {

    /**
     * There is no else branch, so adding a FlashMode constant stops this compiling.
     */
    override fun format(flashMode: FlashMode) = when (flashMode) {
        FlashMode.FLASH_MODE_OFF -> "Off"
        FlashMode.FLASH_MODE_AUTO -> "Auto"
        FlashMode.FLASH_MODE_ON -> "On"
    }
}
