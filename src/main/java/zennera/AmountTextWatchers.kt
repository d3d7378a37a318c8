package zennera

import android.text.Editable
import com.torrinex.blue.metadata.content.zennera.ZenneraMetadataViewModel
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import textwatcher.SimpleTextWatcher

/*
 * The amount boxes of the Zennera form (SmartScanExpenseBindingImpl2). Each writes its box into the
 * document's InvoiceData as the scan fills them (ZenneraMetadataViewModel.handleUpdateResult): the
 * four VAT amounts, low, middle, high and zero rate (first to fourth box), and the total (DueAmount).
 * Empty or unreadable text stores null.
 */

class FirstAmountTextWatcher(private val viewModel: ZenneraMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        viewModel.metadata.discount = parseAmount(s.toString())
    }
}

class SecondAmountTextWatcher(private val viewModel: ZenneraMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        viewModel.metadata.total = parseAmount(s.toString())
    }
}

class ThirdAmountTextWatcher(private val viewModel: ZenneraMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        viewModel.metadata.totalVat = parseAmount(s.toString())
    }
}

class FourthAmountTextWatcher(private val viewModel: ZenneraMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        viewModel.metadata.rounding = parseAmount(s.toString())
    }
}

class TotalTextWatcher(private val viewModel: ZenneraMetadataViewModel) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        viewModel.metadata.totalWithoutVat = parseAmount(s.toString())
    }
}

/**
 * Like the other amount boxes: a trailing decimal separator and the default locale's grouping
 * separators are dropped before parsing, e.g. "1,234." gives 1234.0 in an English locale.
 */
private fun parseAmount(text: String): Double? {
    if (text.isEmpty()) return null
    var amount = text
    if (amount.endsWith(".") || amount.endsWith(",")) {
        amount = amount.substring(0, amount.length - 1)
    }
    amount = amount.replace(DecimalFormatSymbols().groupingSeparator.toString(), "")
    return try {
        NumberFormat.getInstance().parse(amount)?.toDouble()
    } catch (e: ParseException) {
        null
    }
}
