/*
 * Stores the given array reference itself, null until first set.
 */
package calvito

class ByteHolderImpl : ByteHolder {
    private var bytes: ByteArray? = null

    override fun getBytes(): ByteArray? {
        return bytes
    }

    override fun setBytes(bytes: ByteArray?) {
        this.bytes = bytes
    }
}
