/*
 * After each edit, parses the total field with the default locale's number format into
 * GalnolixMetadata.totalAmount. Empty or unparsable text stores null.
 */
package app.galnolix

import android.text.Editable
import com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel
import metadata.GalnolixMetadata
import textwatcher.SimpleTextWatcher
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

class TotalAmountWatcher(private val viewModel: GalnolixMetadataViewModel) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        val metadata = viewModel.metadata as GalnolixMetadata
        var text = s.toString()
        var amount: Double? = null
        if (text.isNotEmpty()) {
            try {
                // A trailing decimal separator is dropped, grouping separators are removed before parsing
                if (text.endsWith(".") || text.endsWith(",")) {
                    // Example: "3," becomes "3" and parses to 3.0, whichever separator the locale
                    // uses for decimals.
                    text = text.substring(0, text.length - 1)
                }
                val withoutGrouping = text.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
                // With '.' as the grouping separator and ',' as decimal, "12,5" keeps its comma
                // and parses to 12.5, while a leading letter throws ParseException.
                val number = NumberFormat.getInstance().parse(withoutGrouping)
                if (number != null) {
                    amount = number.toDouble()
                }
            } catch (e: ParseException) {
                // Unparsable input leaves the amount empty
            }
        }
        // Written after every edit, so clearing the field or typing junk resets the total to null.
        metadata.totalAmount = amount
    }
}
