/*
 * Shows a searchable list of currencies and marks the one whose code equals selectedText. allItems
 * keeps the full set passed to setCurrencies, and items is what the list displays. submitList runs
 * CurrencyFilter with the search text; it matches codes case-insensitively against allItems and
 * puts the matches into items. Each row's CurrencyItemState shares filterListener.
 */
package currency.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurrencyItemBinding
import com.torrinex.blue.expense.R
import currency2.Currency
import java.util.Locale
import util.resources.ResourceProvider
import app.common.UniqueEvent
import app.currency.SearchState

class CurrencyAdapter(selectedText: String?, val resources: ResourceProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable
{
    val filterListener: MutableLiveData<String> = MutableLiveData()

    val items: MutableList<Currency> = mutableListOf()
    val allItems: MutableList<Currency> = mutableListOf()
    // A null selectedText falls back to the "nothing chosen" string, so normally no row is marked.
    var selectedText: String = selectedText ?: resources.getString(R.string.torrinex_blue_spinner_nothing_chosen)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val viewHolder = holder as CurrencyViewHolder
        val item = items[position]
        val state = viewHolder.state
        state.currency = item
        state.selected = isSelected(position)
        state.code.set(item.currencyCode)
        // Only the selected row shows its marker; every other row hides it with GONE.
        state.visibility.set(if (!state.selected) View.GONE else View.VISIBLE)
    }

    override fun getFilter(): Filter
    {
        return CurrencyFilter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val binder = CurrencyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val state = CurrencyItemState(filterListener)
        return CurrencyViewHolder(binder, state)
    }

    fun isSelected(position: Int): Boolean
    {
       // The match is exact and case-sensitive, unlike the search filter.
       if (items.isEmpty() || selectedText != items[position].currencyCode) return false
        return true
    }

    inner class CurrencyFilter : Filter()
    {
        override fun performFiltering(constraint: CharSequence): FilterResults
        {
            val filterResults = FilterResults()
            if (constraint.isEmpty())
            {
                // An empty search yields allItems itself, and publishResults copies it into items,
                // restoring the full list.
                filterResults.values = allItems
            }
            else
            {
                // A copy of allItems is taken first, so each search starts from the full list,
                // not the previous result.
                val temp: MutableList<Currency> = allItems.toMutableList()
                val filterPattern: String = constraint.toString().uppercase(Locale.ROOT)
                val tempList: MutableList<Currency> = mutableListOf()
                for (item in temp)
                {
                    // Both sides are uppercased with Locale.ROOT, so matching doesn't depend on
                    // the device locale; "eu" becomes "EU" and matches "EUR".
                    val filterResult: String = item.currencyCode.uppercase(Locale.ROOT)
                    if (filterResult.contains(filterPattern))
                    {
                        tempList.add(item)
                    }
                }
                filterResults.values = tempList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults)
        {
            var result = results.values as List<*>
            // items is replaced only when every element is a Currency. An empty result passes this
            // check and empties the list.
            if (result.all { x -> x is Currency })
            {
                items.clear()
                items.addAll(result.filterIsInstance<Currency>())
                // Rebinds all rows, so the selection markers are recomputed for the new positions.
                notifyDataSetChanged()
            }
        }
    }

    /** The currencies offered; the list shows them all until a search narrows it. */
    fun setCurrencies(currencies: List<Currency>) {
        allItems.clear()
        allItems.addAll(currencies)
        items.clear()
        items.addAll(currencies)
        notifyDataSetChanged()
    }

    /** A search in the sheet: the list shows the currencies whose code contains the text. */
    fun submitList(event: UniqueEvent<SearchState>) {
        filter.filter(when (val state = event.value) {
            is SearchState.Searched -> state.searchValue
            // Idle searches with an empty string, which shows every currency again.
            SearchState.Idle -> ""
        })
    }
}
