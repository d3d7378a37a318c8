package app.severa

import android.text.Editable
import com.torrinex.blue.metadata.content.severa.SeveraMetadataViewModel
import invoice.InvoiceData
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException

/**
 * Parses the entered amount into the view model, ignoring a decimal point mark (comma or dot)
 * as last input character.
 */
internal class SeveraMetadataTextWatcher(private val model: SeveraMetadataViewModel) : ZeroAmountTextWatcher()
{
    override fun afterTextChanged(s: Editable)
    {
        // The parent runs first so that the zero-amount replacement has already changed the text
        // before it is parsed.
        super.afterTextChanged(s)
        var string = s.toString()
            if (string.isNotEmpty())
            {
                try
                {
                    if (string.endsWith(".") || string.endsWith(","))
                    {
                        // if last character is a point mark, it is dropped to parse the text correctly.
                        string = string.substring(0, string.length - 1)
                    }
                   // Strips the default locale's grouping separator. For example, "1,234.5"
                   // becomes "1234.5" when "," groups digits.
                   parse(string.replace(DecimalFormatSymbols().groupingSeparator.toString(), ""))
                }
                catch (ignored: ParseException)
                {
                 model.inputs.amount = null
                }
            }
            else
            {
                model.inputs.amount = null
            }

        // hasVat is true exactly when the text gave an amount.
        model.hasVat = model.inputs.amount != null
    }

    @Throws(ParseException::class)
    private fun parse(s: String)
    {
        // NumberFormat parses the leading number only, so "12abc" gives 12. Text with no leading
        // number throws ParseException.
        model.inputs.amount = NumberFormat.getInstance().parse(s)?.toDouble()
    }
}

// The document's amount under the name this form uses (InvoiceData.totalWithoutVat, see quaveren/BasicMetadataConverter).
private var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }
