/*
 * Holds the observable fields a row layout binds to. bind stores the product, exposes its
 * productName as currencyCode and turns the selected flag into VISIBLE or GONE.
 */
package app.photo

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.model.ProductItem

class CurrencyItemViewState (
    val mListener: MutableLiveData<String>
) {

    val currencyCode = ObservableField<String>()
    val visibility = ObservableInt()
    var currency: ProductItem? = null

    fun bind(product: ProductItem, isSelected: Boolean) {
        currency = product
        currencyCode.set(product.productName)
        visibility.set(if (isSelected) View.VISIBLE else View.GONE)
    }

}
