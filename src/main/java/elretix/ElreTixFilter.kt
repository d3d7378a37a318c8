/*
 * Filters the adapter's currencies by currency code and swaps the matches into its visible list.
 */
package elretix

import android.widget.Filter
import com.torrinex.blue.domain.currency.model.CurrencyIso4217
import java.util.LinkedList
import java.util.Locale

internal class ElreTixFilter(private val adapter: ElreTixAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence): FilterResults {
        val filterResults = FilterResults()
        // An empty query returns the unfiltered list object itself, not a copy.
        if (constraint.isEmpty()) {
            filterResults.values = adapter.unfilteredCurrencies
        } else {
            // Filtering iterates over a snapshot copy of the source list.
            val allCurrencies = adapter.unfilteredCurrencies.toList()
            val filter = constraint.toString().uppercase(Locale.ROOT)
            val list: MutableList<CurrencyIso4217> = LinkedList<CurrencyIso4217>()
            allCurrencies.forEach { item ->
                val currencyCode = item.currencyCode.uppercase(Locale.ROOT)
                if (currencyCode.contains(filter)) {
                    list.add(item)
                }
            }
            filterResults.values = list
        }
        return filterResults
    }

    override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
        // Results are only applied when every item is a currency
        @Suppress("UNCHECKED_CAST")
        val filtered = (filterResults.values as List<*>)
            .takeIf { list -> list.all { item -> item is CurrencyIso4217 } } as List<CurrencyIso4217>?
        if (filtered != null) {
            // Clearing and refilling in place keeps the adapter's list object, and
            // notifyDataSetChanged then redraws the rows.
            adapter.allCurrencies.clear()
            adapter.allCurrencies.addAll(filtered)
            adapter.notifyDataSetChanged()
        }
    }
}
