/*
 * Lists every Integration except UNKNOWN as data-bound rows, mapped once at construction through
 * IntegrationItemMapper. Each bind builds a fresh IntegrationItem whose clickCallback forwards to
 * the given callback.
 */
package integrationlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IntegrationItemBinding
import app.integrations.IntegrationItemMapper
import callbacks.ValueCallback
import com.torrinex.blue.expense.R
import integration.data.Integration
import integration.data.IntegrationData
import util.resources.ResourceProvider

/**
 * The accounting systems a user can log in to, one row each (every integration but UNKNOWN).
 * A tap hands the row's IntegrationData to [callback].
 */
class IntegrationsAdapter(
    resources: ResourceProvider,
    private val callback: ValueCallback<in IntegrationData>
) : RecyclerView.Adapter<IntegrationsAdapter.IntegrationViewHolder>() {

    /**
     * Built once, in enum declaration order, so positions stay fixed for the adapter's life;
     * getItemCount and onBindViewHolder both index this list.
     */
    private val items: List<IntegrationData> = Integration.values()
        .filter { it != Integration.UNKNOWN }
        .map { IntegrationItemMapper.toIntegrationItem(resources, it) }

    /**
     * Wraps the in-variant callback as the exact ValueCallback<IntegrationData> type that
     * IntegrationItem's constructor requires.
     */
    private val clickCallback = object : ValueCallback<IntegrationData> {
        override fun accept(value: IntegrationData) = callback.accept(value)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegrationViewHolder {
        val binding = DataBindingUtil.inflate<IntegrationItemBinding>(
            LayoutInflater.from(parent.context), R.layout.blue_integration_item, parent, false
        )
        return IntegrationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IntegrationViewHolder, position: Int) {
        val data = items[position]
        // A new item on every bind, so a recycled holder keeps nothing from the row it showed
        // before.
        val item = IntegrationItem(clickCallback)
        item.integrationData = data
        item.title.set(data.name)
        item.subtitle.set(data.description)
        item.icon.set(data.iconResId)
        holder.binding.setIntegration(item)
        // Applies the item right away rather than on the next frame, so a recycled row never
        // briefly shows old values.
        holder.binding.executePendingBindings()
    }

    class IntegrationViewHolder(val binding: IntegrationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
