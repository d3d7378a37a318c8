package extradata

import android.text.Editable
import com.torrinex.blue.metadata.content.alredex.nl.AlreDexMetadataViewModelWithExtraData
import input.AfterTextChangedWatcher
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

/**
 * The total VAT amount box of the Swedish form: each edit stores the text, without the grouping
 * separators of the default locale, as the total VAT amount (paidAmount, sent as TotalVatAmount);
 * empty or unreadable text stores null.
 */
class ReferenceTextWatcher(private val viewModel: AlreDexMetadataViewModelWithExtraData) : AfterTextChangedWatcher(1) {
    override fun afterTextChanged(editable: Editable) {
        viewModel.invoiceData.paidAmount = try {
            NumberFormat.getInstance().parse(editable.toString().replace(DecimalFormatSymbols().groupingSeparator.toString(), ""))?.toDouble()
        } catch (e: ParseException) {
            null
        }
    }
}
