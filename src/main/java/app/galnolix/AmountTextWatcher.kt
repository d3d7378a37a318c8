package app.galnolix

import android.text.Editable
import com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel
import metadata.GalnolixMetadata
import textwatcher.SimpleTextWatcher
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

/**
 * Writes the parsed amount into the metadata on every edit, like TotalAmountWatcher. Empty or
 * unparsable text stores null.
 */
class AmountTextWatcher(private val viewModel: GalnolixMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        val metadata = viewModel.metadata as GalnolixMetadata
        var text = s.toString()
        var amount: Double? = null
        if (text.isNotEmpty()) {
            try {
                // A trailing decimal separator is dropped and grouping separators are removed.
                if (text.endsWith(".") || text.endsWith(",")) {
                    text = text.substring(0, text.length - 1)
                }
                val withoutGrouping = text.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
                amount = NumberFormat.getInstance().parse(withoutGrouping)?.toDouble()
            } catch (e: ParseException) {
                // Unparsable input leaves the amount empty
            }
        }
        metadata.amount = amount
    }
}
