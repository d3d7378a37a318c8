/*
 * Serves as the base for expense form screens that show an InvoiceData document. When its view is
 * created, it subscribes to three fragment result keys, initializes the view model and refreshes
 * the placeholder. It then loads the document from the arguments and, for the view's lifetime,
 * observes the selected date and the view model's events. Results from other fragments arrive in
 * onFragmentResult, where each key becomes a view model call. All four lateinit controllers must
 * be assigned before they are first read.
 */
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

public abstract class ExpenseFormFragment<T: ViewDataBinding, V: DocumentViewModel> : DocumentViewerFragment<T, V, InvoiceData>(), FragmentResultListener {

    lateinit var resultLauncher: ResultLauncher

    lateinit var datePickerController: DatePickerController
    lateinit var typePickerController: TypePickerLauncher
    lateinit var bottomSheetController: BottomSheetShower

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // resultLauncher must be assigned before onCreate, or the lateinit access throws.
        lifecycle.addObserver(resultLauncher.lifecycleObserver)
    }

    /**
     * A key other than the three below is ignored. A missing EXTRA_TYPE arrives as -1.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "DOCUMENT_TYPE" ->
                viewModel.applyDocumentType(result.getInt("EXTRA_TYPE", -1))

            "PAYMENT_TYPE" -> {
                val currentType = result.getInt("EXTRA_TYPE", -1)
                // The NONE payment method clears the category to null. Any other code, including a
                // -1 default, is passed on unchanged.
                if (currentType == PaymentMethod.NONE.value) viewModel.setCategory(null)
                else viewModel.setCategory(currentType)
            }

            "SEVERA_TAX" -> {
                // getString returns null when SELECTED_CURRENCY is absent, and that null is handed
                // to setCurrency.
                viewModel.setCurrency(result.getString("SELECTED_CURRENCY"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These three keys must stay identical to the keys matched in onFragmentResult; otherwise
        // those results are never handled.
        FragmentResults.publishResult(
            this, this,
            "DOCUMENT_TYPE",
            "PAYMENT_TYPE",
            "SEVERA_TAX"
        )

        viewModel.initialize()
        refreshPlaceholder()
        loadDocumentIfNeeded(arguments, viewModel.isNew)

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // The 0 and 1 arguments tell the two DocumentEventObserver instances apart.
        datePickerController.getSelectedDate().observe(viewLifecycleOwner, DocumentEventObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, DocumentEventObserver(this, 1))
    }

    companion object {
        internal const val DEFAULT_REQUEST_CODE: Int = 0
    }
}
