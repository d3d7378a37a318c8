package app.tax

import android.view.View
import androidx.databinding.k_2
import androidx.databinding.l_2
import androidx.lifecycle.u_2
import app.model.Percentage

internal class TaxItemState(
    val mListener: u_2<Percentage>
) {
    var tax: Percentage? = null
    val rateText: k_2<String> = k_2()
    val visibility: l_2 = l_2()

    fun bind(tax: Percentage, isSelected: Boolean) {
        this.tax = tax
        rateText.l(tax.toString())
        // Unselected rows use GONE, which hides the view and also removes its layout space.
        visibility.l(if (!isSelected) View.GONE else View.VISIBLE)
    }
}
