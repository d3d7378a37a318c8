/*
 * Abstract base for metadata screens that turns fragment results into view-model changes. In
 * onViewCreated it passes itself with the two request keys it handles, initializes the view model,
 * refreshes the placeholder and loads the document. It then observes the date controller's
 * selected date and the view model's updates through MelviDorMetadataObserver, using mode 0 and
 * mode 1. Both controllers must be assigned before onViewCreated runs, because the date controller
 * is read there.
 */
package app.metadata.melvidor

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentResultListener
import app.bottomslide.DocumentViewerFragment
import app.datepicker.DatePickerController
import app.dialog.TypePickerLauncher
import app.ui.fragment.FragmentResults
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel
import invoice.InvoiceData
import ui.bottomsheet.BottomSheetShower
import metadata.HiltMetadataFragment
import com.torrinex.blue.metadata.content.melvidor.main.currency

abstract class MelviDorMetadataFragment<T : ViewDataBinding, V : MelviDorMetadataViewModel> :
    HiltMetadataFragment<T, V>(), FragmentResultListener {

    lateinit var dialogController: BottomSheetShower

    lateinit var datePickerController: DatePickerController

    lateinit var timePickerController: TypePickerLauncher

    /**
     * Back navigation is allowed only when the view model says so.
     */
    override fun canGoBack(): Boolean = viewModel.isBackAllowed()

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Request keys other than these two are ignored.
        when (requestKey) {
            "DOCUMENT_TYPE" -> viewModel.setDocumentType(
                result.getInt("EXTRA_TYPE", -1)
            )

            "SEVERA_TAX" -> {
                // The currency may be null when the extra is missing. It is written both to the
                // metadata and to the observable currencyData so the two stay in step.
                val model = viewModel
                val currency = result.getString("SELECTED_CURRENCY")
                model.metadata.currency = currency
                model.currencyData.set(currency)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before any result arrives, or results for these keys would not reach
        // onFragmentResult.
        FragmentResults.publishResult(
            this@MelviDorMetadataFragment,
            this,
            "DOCUMENT_TYPE",
            "SEVERA_TAX"
        )
        viewModel.initialize()
        refreshPlaceholder()
        loadDocumentIfNeeded(arguments, viewModel.isSent)
        // Registered against viewLifecycleOwner so the observer goes away with the view, not with
        // the fragment.
        datePickerController.getSelectedDate()
            .observe(
                viewLifecycleOwner,
                MelviDorMetadataObserver(
                    this,
                    0
                )
            )
        viewModel.updates.observe(
            viewLifecycleOwner,
            MelviDorMetadataObserver(
                this,
                1
            )
        )
    }

    companion object {
        const val INITIAL_TAB: Int = 0
    }
}
