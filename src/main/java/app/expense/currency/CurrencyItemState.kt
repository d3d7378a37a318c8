/*
 * Per-row observable state for a currency item: bindItem copies an ExpenseCurrency into observable
 * fields that the row binding reads, and the shared LiveData from the adapter is kept alongside.
 */
package app.expense.currency

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency

class CurrencyItemState(val mCurrencyListener: MutableLiveData<ExpenseCurrency>) {
    lateinit var mCurrency: ExpenseCurrency
    var selected = false
    val countryName = ObservableField<String>()
    val currencyCode = ObservableField<String>()
    val selectedVisibility = ObservableInt()
    val emptyValueVisibility = ObservableInt()

    fun bindItem(model: ExpenseCurrency, selected: Boolean) {
        this.mCurrency = model
        this.selected = selected
        countryName.set(model.countryName)
        currencyCode.set(model.currencyCode)
        // The selection mark is visible only for the selected row, and an empty-value currency
        // hides the element bound to emptyValueVisibility.
        selectedVisibility.set(if(selected) View.VISIBLE else View.GONE)
        emptyValueVisibility.set(if(model.isEmptyValue) View.GONE else View.VISIBLE)
    }

    // The names the row binding reads.
    @JvmField val selectedCurrency = mCurrencyListener
    /**
     * Each alias is the same object as its source field, so updates from bindItem reach the
     * binding under either name.
     */
    @JvmField val country = countryName
    @JvmField val shortCode = currencyCode
    @JvmField val visibility = emptyValueVisibility
}
