/*
 * Holds per-row state for the currency item layout. code and visibility are observable, so the row
 * redraws when onBindViewHolder sets them.
 */
package currency.picker

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import currency2.Currency

/**
 * data holder class for currency adapter
 */
class CurrencyItemState(val mCurrencyListener: MutableLiveData<String>)
{
    var currency: Currency? = null
    var selected = false
    val code = ObservableField<String>()
    val visibility = ObservableInt()
}
