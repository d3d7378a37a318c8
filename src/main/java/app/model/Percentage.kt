/*
 * Holds a percentage. A negative value prints its text, or empty text if none is set; any other
 * value is formatted with a percent sign.
 */
package app.model

import java.text.DecimalFormat

class Percentage(var isDefault: Boolean, @JvmField var value: Double) {
    var text: String? = null

    constructor(value: Double, text: String?) : this(false, value) {
        this.text = text
    }

    override fun toString(): String {
        return if (value < 0) {
            text ?: ""
        } else formatPercent(value)
    }

    companion object {
        @JvmStatic
        fun formatPercent(vat: Double): String {
            // The pattern keeps up to four decimals and drops trailing zeros: 7.0 gives 7% and
            // 12.34567 gives 12.3457%.
            return DecimalFormat("#.####").format(vat) + "%"
        }
    }

}
