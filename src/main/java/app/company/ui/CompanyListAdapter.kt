/*
 * Shows a list of companies as radio-style rows and marks the one matching selectedCompanyId. Rows
 * are bound from the companies list by position. Each bind rewrites the item's label and selected
 * flags, so a change to selectedCompanyId only shows on rows bound afterwards.
 */
package app.company.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractRadioOptionBinding
import com.torrinex.blue.expense.R
import companyselect.CompanyItem
import integration.data.Integration
import java.util.LinkedList

class CompanyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val companies: MutableList<CompanyItem> = LinkedList()
    /**
     * Must be assigned before the first bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCompanyId: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AbstractRadioOptionBinding>(inflater, R.layout.blue_menu_company_item, parent, false)
        return CompanyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CompanyViewHolder.
        val companyViewHolder = holder as CompanyViewHolder
        val item = companies[position]
        val selectedId = selectedCompanyId
        companyViewHolder.binding.setViewModel(item)
        item.label.set(item.company.companyDisplayName)
        // ALREDEX items are matched against selectedCompanyId by display name. All others are
        // matched by companyId.
        item.selected.set(
            if (item.integration == Integration.ALREDEX) item.company.companyDisplayName == selectedId else item.company.companyId == selectedId
        )
        // Applies the new values at once instead of on the next frame, so a recycled row doesn't
        // briefly show the previous company.
        companyViewHolder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return companies.size
    }
}
