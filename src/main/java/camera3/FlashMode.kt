/*
 * Three flash settings, each carrying an Int value from 0 to 2.
 */
package camera3

enum class FlashMode(val value: Int) {
    FLASH_MODE_OFF(0),
    FLASH_MODE_AUTO(1),
    FLASH_MODE_ON(2)
}
