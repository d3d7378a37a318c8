/*
 * Stores the metadata's VAT amount after each edit of its field. The text is read as a
 * default-locale number after tidying separators, and empty or unreadable text gives null.
 */
package app.zennera

import android.text.Editable
import com.torrinex.blue.metadata.content.zennera.ZenneraMetadataViewModel
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import textwatcher.SimpleTextWatcher

class ZenneraVatAmountWatcher(
    private val viewModel: ZenneraMetadataViewModel
) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        var result: Double? = null
        var stringValue = s.toString()
        if (stringValue.isNotEmpty()) {
            try {
                if (stringValue.endsWith(".") || stringValue.endsWith(",")) {
                    stringValue = stringValue.substring(0, stringValue.length - 1)
                }
                stringValue =
                    stringValue.replace(
                        DecimalFormatSymbols().groupingSeparator.toString(), ""
                    )
                // parse reads the leading number and ignores the rest, so "12abc" gives 12.0, and
                // only text with no leading number throws.
                result = NumberFormat.getInstance().parse(stringValue)?.toDouble()
            } catch (e: ParseException) {
                // unparsable input leaves the value unset
            }
        }
        viewModel.metadata.vatAmount = result
    }

}
