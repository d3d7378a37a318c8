/*
 * RecyclerView adapter for a sectioned, filterable currency list backed by SectionListData. Header
 * rows show a section title; item rows bind an ExpenseCurrency through CurrencyItemState, marked
 * selected when currencyMatcher says so. Every row state holds the adapter's selectedCurrency
 * LiveData, so all rows and the adapter's observers share one value. Filtering takes the display
 * items, asks currencyMatcher for matches and replaces the list's items with the result.
 */
package app.expense.currency

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.ItemIconBinding as ItemExpenseCurrencyBinding
import app.databinding.AbstractViewModelBinding
import com.torrinex.blue.expense.R
import app.sectionlist.SectionListData
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import currency4.CurrencySelector
import java.util.Locale
import ui.sections.Section
import ui.sections.SectionHeaderHolder
import wrapper.ValueWrapper

class CurrencyAdapter (val currencyList : SectionListData, val currencyMatcher: CurrencySelector) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    companion object {
        const val TYPE_SECTION_HEADER = 0
        const val TYPE_ITEM           = 1
    }

    val selectedCurrency = MutableLiveData<ExpenseCurrency>()

    override fun getItemCount() = currencyList.getItemCount()

    /**
     * The row type comes from whether the list entry at that position is a header.
     */
    override fun getItemViewType(position: Int) = if (currencyList.getItem(position).isHeader()) TYPE_SECTION_HEADER else TYPE_ITEM

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        if(holder.getItemViewType() == TYPE_SECTION_HEADER){
            val header = holder as SectionHeaderHolder
            // When the header value is not available as a String, the title falls back to "-1".
            header.section.title = currencyList.getItemValue(position, String::class.java) ?: "-1"
        }else{
            val viewholder = holder as CurrencyViewHolder

            currencyList.getItemValue(position, ExpenseCurrency::class.java)?.let {
                // Only a true result counts as selected; a null result leaves the row unselected.
                val selected = currencyMatcher.isSelected(currencyList.getItemValue(position, ExpenseCurrency::class.java)) == true
                viewholder.bindingState.bindItem(it, selected)
            }
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        if (viewType == TYPE_SECTION_HEADER) {
            val section = Section()
            val sectionBinding = DataBindingUtil.inflate<AbstractViewModelBinding>(LayoutInflater.from(parent.context), R.layout.blue_list_section_header, parent, false)
            return SectionHeaderHolder(sectionBinding, section)
        }
        val binding = ItemExpenseCurrencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each new holder gets its own item state, and all of them share selectedCurrency.
        val currencyItemState = CurrencyItemState(selectedCurrency)
        return CurrencyViewHolder(binding, currencyItemState)
    }

    override fun getFilter(): Filter {
        return CurrencyFilter()
    }

    inner class CurrencyFilter() : Filter() {
        override fun performFiltering(constraint: CharSequence) = FilterResults().apply {
            val items = currencyList.getDisplayItems()
            // An empty query returns every display item unfiltered; "usd" is matched as "USD".
            values = if (constraint.isEmpty()) {
                items
            } else {
                // The query is upper-cased with the root locale before matching.
                currencyMatcher.filterByQuery(items, constraint.toString().uppercase(Locale.ROOT))
            }
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val listToDisplay = results.values as List<*>
            // Results are applied only when every element is a ValueWrapper; otherwise the list
            // stays as it is with no notification. An empty result passes this check and clears
            // the items.
            if (listToDisplay.all { it is ValueWrapper<*> }) {
                currencyList.setItems(listToDisplay.filterIsInstance<ValueWrapper<*>>())
                // The whole list is replaced, so every row is rebound.
                notifyDataSetChanged()
            }
        }
    }
}
