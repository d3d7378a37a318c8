/*
 * Maps each FlashMode to an Int: off gives 2, on 1, auto 0.
 */
package camera3

class DefaultFlashModeMapper : FlashModeMapper {
    override fun toValue(flashMode: FlashMode) = when (flashMode) {
        FlashMode.FLASH_MODE_OFF -> 2
        FlashMode.FLASH_MODE_ON -> 1
        else -> 0
    }
}
