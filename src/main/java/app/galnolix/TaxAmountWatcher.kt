/*
 * After each edit, parses the tax field with the default locale's number format into
 * GalnolixMetadata.taxAmount. Empty or unparsable text stores null.
 */
package app.galnolix

import android.text.Editable
import com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel
import metadata.GalnolixMetadata
import textwatcher.SimpleTextWatcher
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

class TaxAmountWatcher(private val viewModel: GalnolixMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        val metadata = viewModel.metadata as GalnolixMetadata
        var text = s.toString()
        var amount: Double? = null
        if (text.isNotEmpty()) {
            try {
                // A trailing decimal separator is dropped, grouping separators are removed before parsing
                if (text.endsWith(".") || text.endsWith(",")) {
                    text = text.substring(0, text.length - 1)
                }
                // Example with a comma grouping separator: "1,234." loses the trailing dot, giving
                // "1,234", then "1234", which parses to 1234.0.
                val withoutGrouping = text.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
                // parse reads from the start and may stop early, so "12abc" gives 12, while text
                // with no leading number throws ParseException.
                val number = NumberFormat.getInstance().parse(withoutGrouping)
                if (number != null) {
                    amount = number.toDouble()
                }
            } catch (e: ParseException) {
                // Unparsable input leaves the amount empty
            }
        }
        // Assigned on every edit, so one bad edit replaces an earlier valid amount with null.
        metadata.taxAmount = amount
    }
}
