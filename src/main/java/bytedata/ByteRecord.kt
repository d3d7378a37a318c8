/*
 * Holds an integer type, a width, a height and pixel bytes.
 */
package bytedata

class ByteRecord(
    val type: Int,
    val width: Int,
    val height: Int,
    val pixels: ByteArray
)
