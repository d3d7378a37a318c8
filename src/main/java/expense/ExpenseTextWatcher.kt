/*
 * Writes each edit of the amount field to the view model's invoice data as totalWithoutVat, or
 * null when the text is empty or can't be parsed in the default locale.
 */
package expense

import android.text.Editable
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import textwatcher.SimpleTextWatcher

class ExpenseTextWatcher(private val viewModel: ExpenseMetadataViewModel) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)

        with(viewModel.invoiceData) {
            totalWithoutVat = parseString(s.toString())
        }
    }

    /**
     * Example with comma grouping and dot decimals: "1,234." loses the trailing dot, then the
     * comma, and parses to 1234.0; a lone "." becomes empty and throws ParseException, giving
     * null.
     */
    private fun parseString(text: String): Double? {
        return if (text.isNotEmpty()) {
            try {
                var amount = text
                // A trailing decimal separator is dropped before parsing.
                if (amount.endsWith(".") || amount.endsWith(",")) {
                    amount = amount.substring(0, amount.length - 1)
                }
                amount = amount.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
                // NumberFormat.parse reads only a leading number, so "12abc" yields 12.0.
                val parsedAmount = NumberFormat.getInstance().parse(amount)
                parsedAmount?.toDouble()
            } catch (e: ParseException) {
                null
            }
        } else {
            null
        }
    }
}
