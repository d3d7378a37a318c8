/*
 * Parses the edited amount with the default locale and stores a Double on the view model's invoice
 * data, or null when the text is empty or cannot be parsed.
 */
package metadata.ui

import android.text.Editable
import com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel
import textwatcher.SimpleTextWatcher
import com.torrinex.blue.metadata.content.administration.other.amount
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

/**
 * A [TextWatcher] which notifies [viewModel] on currently typed amount
 */
class AmountTextWatcher(private val viewModel: AdministrationMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        viewModel.invoiceData.amount = s.toString().let { value ->
            try {
                if (value.isEmpty()) {
                    return@let null
                }

                var xValue = value
                // A trailing separator is trimmed, so a half-typed value such as 12. is stored as
                // 12.
                if (value.endsWith(".") || value.endsWith(",")) {
                    xValue = value.substring(0, value.length - 1)
                }

                // Grouping separators are removed first; for example, with comma grouping, 1,234
                // becomes 1234.
                xValue = xValue.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")

                // parse reads the longest valid prefix, so trailing characters that are not digits
                // are ignored rather than raising ParseException.
                NumberFormat.getInstance()?.parse(xValue)?.toDouble()

            } catch (exception: ParseException) {
                null
            }
        }
    }
}
