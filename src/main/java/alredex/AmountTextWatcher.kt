/*
 * Turns each edit of the amount field into invoiceData.amount. An empty field, or text with no
 * parsable leading number, gives null. Otherwise one trailing '.' or ',' is dropped, the default
 * locale's grouping separators are removed, and the rest is parsed with that locale's
 * NumberFormat.
 */
package alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import textwatcher.SimpleTextWatcher
import com.torrinex.blue.metadata.content.alredex.main.amount
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

internal class AmountTextWatcher(private val viewModel: AlreDexMetadataViewModel) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        viewModel.invoiceData.apply {
            amount = if (s.isNotEmpty()) {
                try {
                    var number = s.toString()
                    if (number.endsWith(".") || number.endsWith(",")) {
                        number = number.substring(0, number.length - 1)
                    }

                    val decimalFormatSymbols = DecimalFormatSymbols()
                    // With ',' as the grouping separator, "1,234.5" becomes "1234.5" and parses to
                    // 1234.5.
                    val replace = number.replace(decimalFormatSymbols.groupingSeparator.toString(), "")
                    NumberFormat.getInstance().parse(replace)?.toDouble()
                } catch (exception: ParseException) {
                    null
                }
            } else {
                null
            }
        }
    }
}
