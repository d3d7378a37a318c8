/*
 * updateItems copies the given rows and redraws the whole list. Each bind writes the company's
 * display name, and whether its id equals selectedCompanyId, into the row's observable fields
 * before passing the row to the binding. Changing selectedCompanyId alone redraws nothing; rows
 * show the new value only once they are bound again.
 */
package currentcompany

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.company3.CompanySelection
import app.databinding.CompanySelectionBindingBase
import com.torrinex.blue.expense.R
import java.util.LinkedList

/**
 * Rows of the "choose the current company" list: one radio row per company, the row of
 * [selectedCompanyId] checked.
 */
class CurrentCompanyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = LinkedList<CompanySelection>()

    /** Id of the company picked in the list; null until the user picks one. */
    var selectedCompanyId: String? = null

    fun updateItems(items: List<CompanySelection>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<CompanySelectionBindingBase>(
            LayoutInflater.from(parent.context), R.layout.list_item_current_company, parent, false
        )
        return CurrentCompanyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as CurrentCompanyViewHolder).binding
        val item = items[position]
        item.companyName.set(item.company.companyDisplayName)
        // With selectedCompanyId "b" and companies a, b and c, only b's row is checked; with null,
        // no row is.
        item.isExpanded.set(item.company.companyId == selectedCompanyId)
        binding.setItem(item)
        // Applies the bound values at once, so a recycled row never shows the previous company's
        // name or check.
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class CurrentCompanyViewHolder(val binding: CompanySelectionBindingBase) : RecyclerView.ViewHolder(binding.root)
}
