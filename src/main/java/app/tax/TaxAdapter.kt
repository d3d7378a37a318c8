/*
 * Lists tax percentages in a recycler view and marks the row whose value equals selectedRate. Each
 * row gets its own TaxItemState, which shares the adapter's selectionEvents live data.
 * onBindViewHolder passes each row's Percentage and selected flag to the holder.
 */
package app.tax

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding2
import app.model.Percentage
import util.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData

internal class TaxAdapter(
    docListener: ResourceProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val taxes = mutableListOf<Percentage>()
    @JvmField val listener = docListener

    val selectionEvents: MutableLiveData<Percentage> = MutableLiveData()
    var selectedRate: Double? = null

    override fun getItemCount(): Int {
        return taxes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = taxes[position]
        val isSelected = isSelected(position)
        (holder as TaxViewHolder).bind(item, isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = IconTextBinding2.inflate(layoutInflater, parent, false)
        val itemState = TaxItemState(selectionEvents)
        return TaxViewHolder(binding, itemState)
    }

    /**
     * Returns the first position that isSelected accepts, or 0 when nothing matches or the list is
     * empty.
     */
    fun findSelectedPosition(): Int {
        var selectedPosition = 0
        for (position in 0 until taxes.size) {
            if (isSelected(position)) {
                selectedPosition = position
                break
            }
        }
        return selectedPosition
    }

    /**
     * A null selectedRate leaves every row unselected; otherwise the rate is compared with the
     * row's value using equals.
     */
    internal fun isSelected(position: Int) = selectedRate?.equals(taxes[position].value)?: false

}
