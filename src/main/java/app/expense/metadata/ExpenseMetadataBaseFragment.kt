package app.expense.metadata

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentResultListener
import app.datepicker.DatePickerController
import app.ui.fragment.FragmentResults
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel
import javax.inject.Inject
import metadata.BaseMetadataFragment
import ui.bottomsheet.BottomSheetShower

/**
 * Base of the two expense manager forms (main and SE/FI). It starts the streams that
 * ExpenseMetadataObserver handles (picked date, expense types, form events, currencies) and takes
 * the results of the expense type and currency sheets.
 */
abstract class ExpenseMetadataBaseFragment<T : ViewDataBinding, V : ExpenseMetadataViewModel> : BaseMetadataFragment<T, V>(), FragmentResultListener {

    // Public: ExpenseMetadataObserver reads it.
    public abstract override val viewModel: V

    @Inject
    lateinit var bottomSheetController: BottomSheetShower

    @Inject
    lateinit var datePicker: DatePickerController

    /**
     * The expense type and currency sheets open at most as high as the form's content.
     */
    override fun getBottomSheetMaxHeight(): Int = getContentHeight()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentResults.publishResult(this, this, EXPENSE_TYPE, EXPENSE_CURRENCY)
        // The document is shown (and its bytes kept for the send) as every form of the details screen does.
        refreshPlaceholder()
        loadDocumentIfNeeded(arguments, viewModel.isSent)
        val types = viewModel.defaultsProvider
        val currencies = viewModel.amountProvider
        datePicker.getSelectedDate().observe(viewLifecycleOwner, ExpenseMetadataObserver(this, 0))
        // Types and currencies are kept per signed-in user and company (custom-data sync).
        types.settings.getExpenseTypes(types.rates.getStoredString(), types.companies.getSelectedCompanyId().orEmpty())
            .observe(viewLifecycleOwner, ExpenseMetadataObserver(this, 1))
        viewModel.validationResult.observe(viewLifecycleOwner, ExpenseMetadataObserver(this, 2))
        currencies.settings.getCurrencies(currencies.rates.getStoredString(), currencies.companies.getSelectedCompanyId().orEmpty())
            .observe(viewLifecycleOwner, ExpenseMetadataObserver(this, 3))
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            EXPENSE_TYPE -> viewModel.selectExpenseTypeByCode(result.getString("SELECTED_EXPENSE_TYPE_CODE"))
            EXPENSE_CURRENCY -> viewModel.selectCurrencyByGuid(result.getString("SELECTED_EXPENSE_CURRENCY_GUID"))
        }
    }

    companion object {
        /**
         * Read by ExpenseMetadataObserver before each callback; it carries no state.
         */
        const val classInit = 0

        private const val EXPENSE_TYPE = "EXPENSE_TYPE"
        private const val EXPENSE_CURRENCY = "EXPENSE_CURRENCY"
    }
}
