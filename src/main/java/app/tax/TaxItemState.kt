/*
 * Holds the bindable state of one tax row: the rate text comes from the Percentage's toString, and
 * the marker is VISIBLE only for the selected row.
 */
package app.tax

import android.view.View

import app.model.Percentage
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

internal class TaxItemState(
    val mListener: MutableLiveData<Percentage>
) {
    var tax: Percentage? = null
    val rateText: ObservableField<String> = ObservableField()
    val visibility: ObservableInt = ObservableInt()

    fun bind(tax: Percentage, isSelected: Boolean) {
        this.tax = tax
        rateText.set(tax.toString())
        visibility.set(if (!isSelected) View.GONE else View.VISIBLE)
    }
}
