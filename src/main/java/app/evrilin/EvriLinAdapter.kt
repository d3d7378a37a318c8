/*
 * Supplies a filterable list of cases whose rows come from items, which starts empty and is
 * refilled from allItems on each filter pass. Rows whose guid matches an entry in disabledItems
 * are disabled and drawn in a disabled colour. The selected case, or the first row when none is
 * chosen, is drawn in blue. getView reuses row views through a holder kept in the view tag and
 * pushes the title and colour into the holder's view model. hasEnabledTask walks a task tree and
 * does not touch the list.
 */
package app.evrilin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractSingleTextBinding
import app.model.CaseItem
import app.model.TaskNode
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import com.torrinex.blue.expense.R
import java.util.Locale

class EvriLinAdapter(context: Context) : ArrayAdapter<CaseItem>(context, R.layout.list_item_case_and_phase) {

    /**
     * Rows currently shown; every position argument indexes this list, so it must match what the
     * filter last published.
     */
    val items = ArrayList<CaseItem>()
    /**
     * Unfiltered source that each filter pass searches; filtering only reads it.
     */
    val allItems = ArrayList<CaseItem>()
    /**
     * Compared by guid, not by identity, in isEnabled.
     */
    val disabledItems = ArrayList<CaseItem>()

    var selectedCase: SeveraCustomCase? = null

    override fun getCount(): Int = items.size

    override fun getFilter(): Filter = EvriLinFilter()

    override fun getItem(position: Int): CaseItem = items[position]

    /**
     * A row is enabled unless some disabled item shares its guid; each call scans disabledItems.
     */
    override fun isEnabled(position: Int): Boolean {
        val selectedItem = items[position]
        return disabledItems.none { selectedItem.guid == it.guid }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items[position]

        val contentView: View
        val holder: CaseViewHolder
        val textColor: Int

        // A fresh row gets a new holder stored in its tag; a recycled row gets its holder back
        // from the tag, so the cast relies on every row having come through this branch.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<AbstractSingleTextBinding>(
                inflater,
                R.layout.list_item_case_and_phase,
                parent,
                false
            )
            holder = CaseViewHolder(binding, CaseItemViewModel())
            contentView = binding.root
            contentView.tag = holder
        } else {
            contentView = convertView
            holder = contentView.tag as CaseViewHolder
        }

        // Disabled wins over selected: a disabled row that is also the selected case is still
        // drawn in the disabled colour.
        textColor = when {
            !isEnabled(position) -> ContextCompat.getColor(context, R.color.bright_foreground_disabled_nc_light)
            isSelectedPosition(position) -> ContextCompat.getColor(context, R.color.nc_blue)
            else -> ContextCompat.getColor(context, R.color.primary_text_nc_light)
        }

        holder.viewModel.title.set(item.caseName)
        holder.viewModel.textColor.set(textColor)

        return contentView
    }

    fun isItemSelected(position: Int): Boolean = isSelectedPosition(position)

    /**
     * With no selected case the first row counts as selected: selectedCase null and position 0
     * gives true, and any other position gives false.
     */
    private fun isSelectedPosition(position: Int): Boolean =
        (selectedCase == null && position == 0) || selectedCase != null && selectedCase!!.guid == items[position].guid

    override fun getItemId(position: Int): Long = position.toLong()

    private inner class EvriLinFilter : Filter() {

        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()

            // An empty query restores the whole list, which publishResults then copies into items.
            if (constraint.isEmpty()) {
                filterResults.values = allItems
            } else {
                // Both the query and each name are uppercased with the default locale, so the
                // match ignores case: query "ab" matches a case named "Lab Work".
                val charString = constraint.toString().uppercase(Locale.getDefault())

                val filteredList = ArrayList<CaseItem>()

                for (item in allItems) {
                    val upperText = item.caseName.uppercase(Locale.getDefault())

                    if (upperText.contains(charString, false)) {
                        filteredList.add(item)
                    }
                }
                filterResults.values = filteredList
            }

            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val values = results.values as List<*>
            // Results apply only when every value is a CaseItem; otherwise the shown rows stay as
            // they were.
            if (values.all { it is CaseItem }) {
                items.clear()
                items.addAll(values.filterIsInstance<CaseItem>())
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns true at the first subtask that is not done, and looks inside done subtasks
     * recursively. A task with no subtasks, or whose whole subtree is done, gives false. For
     * example, subtasks [done leaf, not done] return true at the second one.
     */
    fun hasEnabledTask(task: TaskNode): Boolean {

        var tmp = false

        for (item in task.subtasks) {
            tmp = if (item.done) {
                hasEnabledTask(item)
            } else {
                true
            }
            if (tmp) break
        }

        return tmp
    }
}
