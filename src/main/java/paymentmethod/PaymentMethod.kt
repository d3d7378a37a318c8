package paymentmethod

import androidx.annotation.StringRes
import com.torrinex.blue.expense.R

/**
 * Payment methods, each with its stored [value] and the string resource
 * [nameRes] of its localized name.
 */
enum class PaymentMethod(val value: Int, @StringRes val nameRes: Int) {
    /**
     * Value 0 is also the fallback: resolveNameRes maps any unrecognised type to this entry's
     * name.
     */
    NONE(
            0,
            R.string.torrinex_blue_spinner_nothing_chosen
    ),
    CREDIT_CARD(
            1,
            R.string.torrinex_blue_metadata_more_information_payment_method_credit_card
    ),
    CASH(
            2,
            R.string.torrinex_blue_metadata_more_information_payment_method_cash
    );

    companion object {
        /**
         * Unknown types resolve to the name of [NONE].
         */
        fun resolveNameRes(type: Int) = when (type) {
            CREDIT_CARD.value -> CREDIT_CARD.nameRes
            CASH.value -> CASH.nameRes
            else -> NONE.nameRes
        }

        /**
         * Lets Java callers use PaymentMethod.getNameResByType directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun getNameResByType(type: Int) = resolveNameRes(type)
    }
}
