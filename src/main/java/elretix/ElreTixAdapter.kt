/*
 * Shows a filterable currency list in which one position can be selected. Rows are drawn from
 * allCurrencies. ElreTixFilter reads unfilteredCurrencies and writes its matches back into
 * allCurrencies, so the full list must be filled before any filtering. Row views are reused
 * through a tag that holds their view holder and state.
 */
package elretix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import com.torrinex.blue.expense.R
import app.databinding.ItemBinding2 as BlueListItemCurrencyBinding
import java.util.LinkedList

class ElreTixAdapter(context: Context) : ArrayAdapter<CurrencyIso4217>(context, R.layout.blue_list_item_expense_currency) {
    /**
     * These are the visible items. Count, getItem and getView all index this list, so positions
     * follow the filtered order.
     */
    @JvmField
    val allCurrencies = LinkedList<CurrencyIso4217>()
    @JvmField
    val unfilteredCurrencies: MutableList<CurrencyIso4217> = LinkedList<CurrencyIso4217>()
    /**
     * A value of -1 means no selection. Filtering never changes this value, so after a filter it
     * may point at a different currency.
     */
    @JvmField
    var selectedPosition = -1
    override fun getCount(): Int {
        return allCurrencies.size
    }

    override fun getFilter(): Filter {
        return ElreTixFilter(this)
    }

    override fun getItem(position: Int): CurrencyIso4217 {
        return allCurrencies[position]
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val item = allCurrencies[position]
        var holder: CurrencyViewHolder
        val convertView: View
        if (view == null) {
            val binding = BlueListItemCurrencyBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            val model = CurrencyRowState()
            holder = CurrencyViewHolder(binding, model)
            convertView = holder.binding.root
            convertView.setTag(holder)
        } else {
            convertView = view
            holder = view.getTag() as CurrencyViewHolder
        }
        val selected = selectedPosition == position
        val model: CurrencyRowState = holder.state
        model.selected = selected
        model.currencyCode.set(item.currencyCode)
        // Recycled rows keep state from earlier positions, so every call sets selection and
        // visibility again: the selected row is VISIBLE and all others are GONE.
        model.visibility.set(if (!model.selected) View.GONE else View.VISIBLE)
        return convertView
    }
}
