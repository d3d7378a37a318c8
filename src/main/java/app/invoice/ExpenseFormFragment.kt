package app.invoice

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentResultListener
import activity.result.ResultLauncher
import app.bottomslide.DocumentViewerFragment
import app.datepicker.DatePickerController
import app.dialog.TypePickerLauncher
import app.ui.fragment.FragmentResults
import invoice.InvoiceData
import paymentmethod.PaymentMethod
import ui.bottomsheet.BottomSheetShower

/**
 * Shared base for expense form screens. It handles picker results and observes dates and events.
 */
public abstract class ExpenseFormFragment<T: ViewDataBinding, V: DocumentViewModel> : DocumentViewerFragment<T, V, InvoiceData>(), FragmentResultListener {

    internal lateinit var navigator: ResultLauncher

    internal lateinit var datePickerController: DatePickerController
    internal lateinit var attachmentController: TypePickerLauncher
    internal lateinit var currencyController: BottomSheetShower

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navigator must be assigned before onCreate, or the lateinit access throws.
        lifecycle.addObserver(navigator.lifecycleObserver())
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "DOCUMENT_TYPE" ->
                viewModel.applyDocumentType(result.getInt("EXTRA_TYPE", -1))

            "PAYMENT_TYPE" -> {
                // -1 is used when the result holds no EXTRA_TYPE.
                val currentType = result.getInt("EXTRA_TYPE", -1)
                // The NONE payment method clears the category instead of storing its value.
                if (currentType == PaymentMethod.NONE.value) viewModel.setCategory(null)
                else viewModel.setCategory(currentType)
            }

            "SEVERA_TAX" -> {
                viewModel.setCurrency(result.getString("SELECTED_CURRENCY"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment for the three request keys that onFragmentResult handles.
        FragmentResults.publishResult(
            this, this,
            "DOCUMENT_TYPE",
            "PAYMENT_TYPE",
            "SEVERA_TAX"
        )

        viewModel.initialize()
        refreshPlaceholder()
        loadDocumentIfNeeded(arguments, viewModel.isNew)

        datePickerController.selectedDate.observe(viewLifecycleOwner) {
            if (!it.first) return@observe
            // Date updates are dropped while the fragment has no activity.
            activity?.let { _ -> viewModel.updateDate(it) }
        }
        viewModel.events.observe(viewLifecycleOwner) {
            if (!it.first) return@observe
            handleEvent(it)
        }
    }

    companion object {
        internal const val DEFAULT_REQUEST_CODE: Int = 0
    }
}
