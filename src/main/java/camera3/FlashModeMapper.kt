/*
 * Contract for turning a FlashMode into an Int value for callers.
 */
package camera3

interface FlashModeMapper {
    fun toValue(flashMode: FlashMode): Int
}
