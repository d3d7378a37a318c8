package app.expense.metadata2

import android.text.Editable
import textwatcher.SimpleTextWatcher
import com.torrinex.blue.metadata.content.expense.sefi.ExpenseMetadataViewModelSeFi
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

class ExpenseAmountWatcher(private val metadataViewModel: ExpenseMetadataViewModelSeFi): SimpleTextWatcher() {

	override fun afterTextChanged(s: Editable) {
		super.afterTextChanged(s)
		// Every edit overwrites the VAT amount; empty or unreadable text stores null.
		metadataViewModel.metadata.paidAmount = getDoubleFromString(s.toString())
	}

	// drops a trailing decimal separator and all grouping separators before parsing
	private fun getDoubleFromString(doubleStringParam: String) = if (doubleStringParam.isEmpty()) {
		null
	}
	else {
		try {
			var newValue = doubleStringParam
			if (newValue.endsWith(".") || newValue.endsWith(",")) {
				newValue = newValue.substring(0, newValue.length - 1)
			}
			// Uses the default locale's grouping separator, e.g. "1,234.5" becomes "1234.5" in US
			// English.
			newValue = newValue.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
			// parse reads only a leading number, so "12abc" gives 12.0.
			NumberFormat.getInstance().parse(newValue)?.toDouble()
		}
		catch (e: ParseException) {
			null
		}
	}

}
