package input

import android.text.InputType
import android.text.method.NumberKeyListener

/**
 * Key listener of the amount fields: digits, a minus sign (credit notes) and both decimal
 * separators, so "12,50" and "12.50" can be typed whatever the keyboard's locale.
 */
open class AmountKeyListener : NumberKeyListener() {

    override fun getAcceptedChars(): CharArray = ACCEPTED_CHARS

    override fun getInputType(): Int =
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED

    private companion object {
        val ACCEPTED_CHARS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.', ',', '-')
    }
}
