package display

import app.switchmap.ImagePadding

/**
 * Offsets relative to the display.
 */
object DisplayOffsets {
    /** How far below the bottom edge a sliding form starts, so that none of it shows at first. */
    @JvmField
    val offscreenMargin = ImagePadding.PADDING
}
