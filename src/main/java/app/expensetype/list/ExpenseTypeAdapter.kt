/*
 * Shows expense types grouped under section headers in a RecyclerView, reading rows from a
 * SectionListData and asking the ExpenseTypePicker which type is selected. Header rows bind a
 * title string to a SectionHeaderHolder, and other rows bind an ExpenseTypeItemState through an
 * ExpenseTypeViewHolder. Every such state shares the adapter's selectedExpenseType LiveData.
 * Filtering runs the picker's name search over the display items. On publish it replaces the data
 * source's items and then redraws all rows.
 */
package app.expensetype.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextItemBinding
import app.databinding.AbstractViewModelBinding
import app.expense.picker.ExpenseTypePicker
import app.sectionlist.SectionListData
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import com.torrinex.blue.expense.R
import java.util.Locale
import ui.sections.Section
import ui.sections.SectionHeaderHolder
import util.resources.ResourceProvider
import wrapper.ValueWrapper
import androidx.lifecycle.MutableLiveData

class ExpenseTypeAdapter(val dataSource: SectionListData, val searcher: ExpenseTypePicker, val resourceManager: ResourceProvider) :

        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Shared by every row state created in onCreateViewHolder, so all rows write to and observe
     * one selection.
     */
    val selectedExpenseType: MutableLiveData<ExpenseType> = MutableLiveData()

    override fun getItemCount(): Int {
        return dataSource.getItemCount();
    }

    /**
     * Header items get view type 0 and are shown as section headers. onCreateViewHolder and
     * SectionDividerDecoration both treat 0 as a header.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataSource.getItem(position)
        return if (!item.isHeader()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val headerHolder = holder as SectionHeaderHolder
            val name: String? = dataSource.getItemValue(position, String::class.java)
            headerHolder.section.title = name ?: "-1"
        } else {
            val viewHolder = holder as ExpenseTypeViewHolder
            // If the row holds no ExpenseType, update is not called for this holder.
            val expenseType: ExpenseType? = dataSource.getItemValue(position, ExpenseType::class.java)
            if (expenseType != null) {
                // The picker decides selection by code, and a null answer counts as not selected.
                val isSelected: Boolean = searcher.matchesCode(dataSource.getItemValue(position, ExpenseType::class.java)) ?: false
                viewHolder.state.update(expenseType, isSelected)
            }
        }
    }

    override fun getFilter(): Filter {
        return ExpenseTypeFilter()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val viewBinding = DataBindingUtil.inflate<AbstractViewModelBinding>(LayoutInflater.from(parent.context), R.layout.blue_list_section_header, parent, false)
            return SectionHeaderHolder(viewBinding,Section())
        }else{
            val viewBinder  = IconTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val state = ExpenseTypeItemState(selectedExpenseType,resourceManager)
            return ExpenseTypeViewHolder(viewBinder,state)
        }
    }

    inner class ExpenseTypeFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            val items = dataSource.getDisplayItems()
            // An empty query keeps the full display list. Otherwise the query is upper-cased in
            // the default locale before the picker matches names, so "taxi" becomes "TAXI".
            if (constraint.length == 0) {
                results.values = items
            } else {
                results.values = searcher.filterByName(items, constraint.toString().uppercase(Locale.getDefault()))
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val values: List<*> = results.values as List<*>
            // Results are applied only when every element is a non-null ValueWrapper; any other
            // list leaves the data source and the view unchanged.
            if (values.all { it != null && it is ValueWrapper<*> }) {
                dataSource.setItems(values.filterIsInstance<ValueWrapper<*>>())
                notifyDataSetChanged()
            }
        }
    }
}
