/*
 * Shows the Zennera custom data values of type 0 as one labelled spinner each, inflated into the
 * binding's container. Each spinner's adapter goes into the view model's adapters map and the
 * spinner into the injected customSpinners map, both keyed by custom data id, so other parts of
 * the screen can look them up. Once the spinners exist, the payloads are requested and observed
 * through an ObserverDispatcher tied to this activity. The spinners can be changed only when the
 * saved state holds EXTRA_ENABLED_FIELDS as true.
 */
package com.torrinex.blue.metadata.content.zennera.payloads

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import app.callbacks.ObserverDispatcher
import app.camera2.CameraButtonClickListener
import app.ui.zennera.CustomDataSelectionListener
import app.ui.zennera.HiltZenneraPayloadsActivity
import app.ui.zennera.NothingChosenSpinnerAdapter
import app.databinding.AbstractFabBinding
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayloadValue
import com.torrinex.blue.expense.R
import java.util.WeakHashMap
import javax.inject.Inject

class ZenneraPayloadsActivity() : HiltZenneraPayloadsActivity<AbstractFabBinding, ZenneraPayloadsViewModel>() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Keyed by custom data id; filled with the spinners built in fillCustomViews.
     */
    @Inject
    lateinit var customSpinners: WeakHashMap<String, Spinner>
    private val payloadsViewModel: ZenneraPayloadsViewModel by viewModels()

    public override fun getViewModel(): ZenneraPayloadsViewModel = payloadsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.floatingButton.setOnClickListener(CameraButtonClickListener(this))

        enableHomeButton()
        fillCustomViews()
    }

    /**
     * Don't allow user to change value unless enabled key is set to true.
     */
    fun applyEnabledFlag() {
        // A missing key counts as false, so the spinners are disabled unless the flag was passed
        // as true.
        val enabled = this.payloadsViewModel.savedStateHandle.get<Boolean>("EXTRA_ENABLED_FIELDS") ?: false
        if (!enabled) {
            // Disables every spinner added so far; since this runs once per item, the last call
            // covers all of them.
            for (spinner in this.customSpinners.values) {
                spinner.isEnabled = false
            }
        }
    }

    private fun fillCustomViews() {
        val container = this.binding.container

        for (customDataValue in this.payloadsViewModel.getCustomDataValues()
            .filter { it.type == 0 }) {
            // Inflating with the container as root attaches the item and returns the container, so
            // the lookups below find the first views still carrying the layout ids; renaming those
            // ids right after lets the next item's lookup find its own views.
            val parent = View.inflate(container.context, R.layout.blue_custom_data_item, container)
            val label = parent.findViewById<TextView>(R.id.blue_custom_data_item_label)
            label.id = View.generateViewId()
            val spinner = parent.findViewById<Spinner>(R.id.blue_custom_data_item_spinner)
            spinner.id = View.generateViewId()
            label.text = customDataValue.name

            val adapter = NothingChosenSpinnerAdapter(container.context)
            spinner.adapter = adapter
            this.payloadsViewModel.adapters[customDataValue.id] = adapter
            this.customSpinners[customDataValue.id] = spinner
            // Position 1 is selected after adding a single value, which relies on the adapter
            // already holding an entry at position 0.
            if (!customDataValue.isEmptyValue) {
                adapter.add(
                    ZenneraPayloadValue(
                        customDataValue.valueId,
                        customDataValue.valueTitle,
                        customDataValue.valueSubTitle
                    )
                )
                spinner.setSelection(1)
            }

            spinner.onItemSelectedListener = CustomDataSelectionListener(
                this,
                customDataValue.id
            )
            applyEnabledFlag()
        }

        val interactor = this.payloadsViewModel.interactor

        // A null selected company id is sent as an empty string; the observation follows this
        // activity's lifecycle.
        interactor.appModule.getPayloads(interactor.networkModule.getStoredString(), interactor.storageModule.getSelectedCompanyId().orEmpty())
            .observe(this, ObserverDispatcher(this))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_zennera_payloads
    }

    override fun getBindingVariableId(): Int {
        return 4
    }

    override fun getTrackingName(): String = "Zennera Payloads screen"

}
