/*
 * Parses the watched text on every change into a Double in the invoice data's secondaryAmount,
 * storing null for empty or unparseable text.
 */
package accountview

import android.text.Editable
import com.torrinex.blue.metadata.content.accountview.AccountViewMetaDataViewModel
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import textwatcher.SimpleTextWatcher
import com.torrinex.blue.metadata.content.accountview.secondaryAmount

class SecondaryAmountWatcher(private val model: AccountViewMetaDataViewModel) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        val invoice = model.invoiceData
        val input = s.toString()
        if (input.isEmpty()) {
            invoice.secondaryAmount = null
            return
        }
        try {
            // remove last separator
            var correctedInput = input
            // For example "7." becomes "7"; only one trailing separator is removed.
            if (correctedInput.endsWith(".")
                || correctedInput.endsWith(",")
            ) {
                correctedInput = correctedInput.substring(0, correctedInput.length - 1)
            }
            val groupingSeparator: String = DecimalFormatSymbols().groupingSeparator.toString()
            // The grouping separator comes from the default locale, like the parser, so "1,000" in
            // a comma-grouping locale parses to 1000.0.
            val parse = NumberFormat.getInstance().parse(correctedInput.replace(groupingSeparator, ""))
            invoice.secondaryAmount = parse?.toDouble()
        } catch (e: ParseException) {
            invoice.secondaryAmount = null
        }
    }
}
