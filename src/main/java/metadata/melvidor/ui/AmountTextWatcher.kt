/*
 * Keeps the view model's metadata amount in step with an edited text field. Each change is parsed
 * with the default locale's NumberFormat, and empty or unparseable text stores null.
 */
package metadata.melvidor.ui

import android.text.Editable
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import textwatcher.SimpleTextWatcher
import com.torrinex.blue.metadata.content.melvidor.main.amount

class AmountTextWatcher(private val viewModel: MelviDorMetadataViewModel) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)

        viewModel.metadata.amount =
            if (s.isNotEmpty()) {
                try {
                    // A trailing decimal separator and all grouping separators are dropped before parsing
                    val formattedAmount =
                        s.toString().let { amount ->
                            if (amount.endsWith(".") || amount.endsWith(",")) {
                                amount.substring(0, amount.length - 1)
                            } else {
                                amount
                            }
                        }.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")

                    // parse reads the longest leading number, so "12abc" gives 12.0, and only text
                    // with no leading number throws ParseException.
                    NumberFormat.getInstance().parse(formattedAmount)?.toDouble()
                } catch (e: ParseException) {
                    null
                }
            } else {
                null
            }
    }
}
