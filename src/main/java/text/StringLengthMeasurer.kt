/*
 * Measures by character count in UTF-16 units; null gives 0, and "abc" gives 3.
 */
package text

class StringLengthMeasurer: Measurer {
    override fun measure(value: String?): Int {
        return if (value == null) 0 else  value.length
    }
}
