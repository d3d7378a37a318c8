/*
 * Turns a nullable string into an integer measurement.
 */
package text

interface Measurer {
    fun measure(value: String?): Int
}
