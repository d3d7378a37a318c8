/*
 * Shows a filterable list of ProductItem rows, each drawn by a CurrencyViewHolder through its own
 * CurrencyItemViewState. The full set lives in allItems and the shown rows in items;
 * CurrencyFilter copies matches from allItems into items and refreshes the list, so items stays
 * empty until a filter result is published. A row counts as selected when its guid equals query.
 */
package app.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageBinding as BlueListItemSeveraProductBinding
import app.model.ProductItem
import util.resources.ResourceProvider
import java.util.Locale

class CurrencyAdapter(
    val repository: ResourceProvider
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Handed to every row view state built in onCreateViewHolder, so all rows share this one
     * LiveData.
     */
    val selectionListener = MutableLiveData<String>()
    val items: MutableList<ProductItem> = mutableListOf()

    val allItems: MutableList<ProductItem> = mutableListOf()
    /**
     * Compared against each item's guid, not its name; null means no row is selected.
     */
    var query: String? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CurrencyViewHolder.
        val viewHolder = holder as CurrencyViewHolder
        val currencyItem = items[position]
        val isSelected = isSelected(position)

        viewHolder.bindData(currencyItem, isSelected)
    }

    override fun getFilter(): Filter {
        return CurrencyFilter()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BlueListItemSeveraProductBinding.inflate(inflater, parent, false)

        val itemViewModel = CurrencyItemViewState(selectionListener)

        return CurrencyViewHolder(binding, itemViewModel)
    }

    fun isSelected(position: Int): Boolean {
        return query != null && query == items[position].guid
    }

    inner class CurrencyFilter : Filter() {
        /**
         * Both the constraint and each productName are upper-cased in the default locale, so
         * matching ignores case: "usd" becomes "USD" and keeps an item named "Usd Dollar". An
         * empty constraint returns allItems as is, which brings back the full list.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            if (constraint.isEmpty()) {
                filterResults.values = allItems
            } else {
                val uppercaseQuery = constraint.toString().uppercase(Locale.getDefault())

                val filteredItems: MutableList<ProductItem> = mutableListOf()

                allItems.forEach { item ->
                    if (item.productName.uppercase(Locale.getDefault()).contains(uppercaseQuery)) {
                        filteredItems.add(item)
                    }
                }

                filterResults.values = filteredItems
            }

            return filterResults
        }

        // Only applies the results when every value is a ProductItem
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            (results.values as List<*>).takeIf { values -> values.all { it is ProductItem } }?.let {
                items.clear()
                items.addAll(it as List<ProductItem>)
                this@CurrencyAdapter.notifyDataSetChanged()
            }
        }
    }

}
