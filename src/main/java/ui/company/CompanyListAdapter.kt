/*
 * RecyclerView adapter that shows a list of companies held in its own LinkedList. Each new row
 * gets a CompanyItemState that shares the adapter's selectedCompany LiveData, so any row can
 * publish the selection there. Binding a row copies the company and its display name into that
 * row's state. setCompanies replaces the whole list and redraws every row.
 */
package ui.company

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClientItemBinding
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.expense.R
import java.util.LinkedList

class CompanyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selectedCompany: MutableLiveData<Company> = MutableLiveData()

    private val companies = LinkedList<Company>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ClientItemBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_company_single, parent, false)
        val itemState = CompanyItemState(selectedCompany)
        return CompanyViewHolder(binding, itemState)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CompanyViewHolder).apply {
            val company = companies[position]
            itemState.apply {
                this.company = company
                companyName.set(company.companyDisplayName)
            }
            // Applies the new values at once, so a recycled row does not briefly show the previous
            // company.
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = companies.size

    /** Shows [companies] in place of the current rows. */
    fun setCompanies(companies: List<Company>) {
        // The items are copied, so later changes to the caller's list do not reach the adapter
        // until setCompanies is called again.
        this.companies.clear()
        this.companies.addAll(companies)
        notifyDataSetChanged()
    }

}
