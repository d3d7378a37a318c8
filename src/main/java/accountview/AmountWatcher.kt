/*
 * Parses the watched text on every change into a Double in the invoice data's amount, storing null
 * for empty or unparseable text.
 */
package accountview

import android.text.Editable
import com.torrinex.blue.metadata.content.accountview.AccountViewMetaDataViewModel
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import textwatcher.SimpleTextWatcher
import com.torrinex.blue.metadata.content.accountview.amount

class AmountWatcher(private val model: AccountViewMetaDataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        val invoice = model.invoiceData
        val input = s.toString()
        if (input.isEmpty()) {
            invoice.amount = null
            return
        }
        try {
            // remove last separator
            var correctedInput = input
            // For example "12," becomes "12"; only one trailing separator is removed.
            if (correctedInput.endsWith(".")
                || correctedInput.endsWith(",")
            ) {
                correctedInput = correctedInput.substring(0, correctedInput.length - 1)
            }
            // Both this and NumberFormat use the default locale; with a comma grouping separator,
            // "1,234.5" becomes "1234.5" and parses to 1234.5.
            val groupingSeparator: String = DecimalFormatSymbols().groupingSeparator.toString()
            // strip grouping separators
            val parse = NumberFormat.getInstance().parse(correctedInput.replace(groupingSeparator, ""))
            invoice.amount = parse?.toDouble()
        } catch (e: ParseException) {
            invoice.amount = null
        }
    }
}
