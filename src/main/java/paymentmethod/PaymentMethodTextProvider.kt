/*
 * Gives the type picker dialog its title and a localized label for each payment method type;
 * credit card and cash get their own strings, and every other type shows the nothing-chosen
 * string.
 */
package paymentmethod

import com.torrinex.blue.expense.R
import app.dialog.TypePickerDialog

class PaymentMethodTextProvider : TypePickerDialog() {

    override fun getTypeLabel(type: Int) = when (type) {
        PaymentMethod.CREDIT_CARD.value -> getString(R.string.torrinex_blue_metadata_more_information_payment_method_credit_card)
        PaymentMethod.CASH.value -> getString(R.string.torrinex_blue_metadata_more_information_payment_method_cash)
        else -> getString(R.string.torrinex_blue_spinner_nothing_chosen)
    }

    override fun getTitleResId() = R.string.torrinex_blue_metadata_more_information_payment_method
}
