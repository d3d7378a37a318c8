/*
 * Shows a list of company view models in a RecyclerView, one CompanyViewHolder per row.
 * replaceCompanies swaps the whole backing list, and onBindViewHolder then gives each row its
 * model and copies the company's display name and state into that model's observable fields.
 * Attach and detach move each holder's lifecycle registry to ON_START and ON_STOP as the row
 * enters and leaves the window.
 */
package company

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.company.viewmodel.CompanyViewModel
import app.databinding.FrameTextBaseBinding
import app.lifecycle.LifecycleViewHolder
import java.util.LinkedList

class CompanyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val companies: MutableList<CompanyViewModel> = LinkedList()

    override fun getItemCount() = companies.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds CompanyViewHolder.
        val viewHolder = holder as CompanyViewHolder
        val viewModel = companies[position]

        viewHolder.binding.setItem(viewModel)
        // Title and state are copied from the company again on every bind, so a rebound row shows
        // the company's current values.
        viewModel.title.set(viewModel.company.companyDisplayName)
        viewModel.companyState.value = viewModel.company.state
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context)
            .let { inflater ->
                FrameTextBaseBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            }
            .let { binding -> CompanyViewHolder(binding) }

    /**
     * The cast holds because CompanyViewHolder extends LifecycleViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as LifecycleViewHolder<*>).lifecycleRegistry
            .handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Moves the same registry to ON_STOP.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as LifecycleViewHolder<*>).lifecycleRegistry
            .handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun replaceCompanies(companies: List<CompanyViewModel>) {
        this.companies.clear()
        this.companies.addAll(companies)
        // Every row is rebound, because no per-item diff is computed between the old list and the
        // new one.
        notifyDataSetChanged()
    }
}
