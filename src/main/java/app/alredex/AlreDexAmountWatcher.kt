package app.alredex

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import textwatcher.SimpleTextWatcher

class AlreDexAmountWatcher(
    private val viewModel: AlreDexMetadataViewModelWithExtraData
) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        super.afterTextChanged(s)
        // The tax box's total VAT amount (TotalVatAmount). Empty input, or input that fails to
        // parse, stores null. For example "12," becomes "12" and parses to 12.0, while "," alone
        // becomes "" and throws.
        viewModel.metadata.paidAmount = try {
            var stringValue = s.toString()
            var result: Double? = null
            if (stringValue.isEmpty().not()) {
                if (stringValue.endsWith(".") || stringValue.endsWith(",")) {
                    stringValue = stringValue.substring(0, stringValue.length - 1)
                }
                // Removes the default-locale grouping separator. In en-US "1,234.5" becomes
                // "1234.5", which parses to 1234.5.
                stringValue = stringValue.replace(
                    DecimalFormatSymbols().groupingSeparator.toString(),
                    ""
                )
                // NumberFormat parses only the leading number, so "12abc" gives 12.0.
                result = (NumberFormat.getInstance().parse(stringValue))?.toDouble()
            }
            result
        } catch (e: ParseException) {
            null
        }
    }
}
