/*
 * Holds captured picture bytes with an offset and a kind; only kind 2 gets its own string form,
 * built by walking a counted run of byte pairs.
 */
package app.camera

open class CameraPicture(
    var data: ByteArray?,
    var offset: Int,
    val kind: Int
) {
    override fun toString(): String {
        when (kind) {
            // A count byte, followed by one (step, argument) byte pair per element
            2 -> {
                // For kind 2 a null data throws NullPointerException here.
                val data = data!!
                val off = offset
                val count = data[off].toInt()
                val buffer = StringBuilder(count * 2)
                // pos trails the current pair by one, so data[pos + 1] is the step and data[pos +
                // 2] its argument; e.g. bytes [2, 3, 5, 0] from offset give count 2, then "5;" and
                // "[", so "5;[".
                var pos = off
                var i = 0
                while (i < count) {
                    when (data[pos + 1].toInt()) {
                        0 -> buffer.append('[')
                        1 -> buffer.append('.')
                        2 -> buffer.append('*')
                        3 -> buffer.append(data[pos + 2].toInt()).append(';')
                        else -> throw AssertionError()
                    }
                    pos += 2
                    i++
                }
                return buffer.toString()
            }
        }
        // Any kind other than 2 uses Object's default string.
        return super.toString()
    }
}
