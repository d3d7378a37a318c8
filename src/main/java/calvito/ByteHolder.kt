/*
 * Contract for a slot holding one nullable byte array.
 */
package calvito

interface ByteHolder {
    fun setBytes(bytes: ByteArray?)
    fun getBytes(): ByteArray?
}
