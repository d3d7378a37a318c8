/*
 * Turns a FlashMode into a display string; FlashModeLabels implements it.
 */
package app.camera.flash

import camera3.FlashMode

interface FlashModeFormatter {
    fun format(flashMode: FlashMode): String
}
