/*
 * Shows the integration list in a vertical RecyclerView with dividers and reports the chosen row
 * to the host activity. onAttach requires the context to implement IntegrationsCallback. accept
 * takes a list item, logs a click event and forwards the item's id to that callback. The injected
 * adapter is attached to the list in onViewCreated.
 */
package app.integrations

import android.content.Context
import android.os.Bundle
import android.view.View
import adapter.holder.DisposableViewModel
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.EventTracker
import app.databinding.AutoRecyclerBaseBinding
import callbacks.ValueCallback
import com.torrinex.blue.expense.R
import com.torrinex.blue.login.integrations.IntegrationsFragViewModel
import integration.data.IntegrationData
import integrationlist.IntegrationsAdapter
import javax.inject.Inject

class IntegrationsFragment : HiltFragment<AutoRecyclerBaseBinding, IntegrationsFragViewModel>(), ValueCallback<Any> {

    @Inject internal lateinit var mIntegrationsAdapter: IntegrationsAdapter
    /**
     * Set in onAttach, so calling accept before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var integrationsCallback: IntegrationsCallback

    override val viewModel: IntegrationsFragViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.blue_fragment_integrations

    override fun getVariableId(): Int = 4

    override val trackingName: String = "Integration list screen"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            integrationsCallback = context as IntegrationsCallback
        } catch (e: ClassCastException) {
            println(e)
            // Rethrows with a message naming the context, so a host without the interface fails at
            // attach and not at the first selection.
            throw ClassCastException("$context must implement IntegrationsCallback interface.")
        }
    }

    override fun accept(item: Any) {
        // The cast throws ClassCastException for any item that is not IntegrationData.
        val integration = item as IntegrationData

        // The event is tracked only when a navigator is present, but the callback runs either way.
        navigator?.let {
            EventTracker.trackEvent("click_integration_cell", it)
        }

        integrationsCallback.onIntegrationSelected(integration.id)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityTitle(getString(R.string.torrinex_blue_main_activity_title))

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        val binding = binding as AutoRecyclerBaseBinding

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()

        binding.recyclerView.addItemDecoration(DividerItemDecoration(
            binding.recyclerView.context,
            layoutManager.orientation))

        binding.recyclerView.adapter = mIntegrationsAdapter

    }

}
