/*
 * Shows a bottom sheet listing expense currencies. onCreateView caps the height of the sheet's
 * content. onViewCreated then sets up the recycler view with the adapter, an item animator and a
 * section divider. It also attaches three observers: the currency list loaded from settings, the
 * adapter's selected currency and the view model's search events. Each observer is an
 * ExpenseCurrencyObserver, told apart by the index 0, 1 or 2.
 */
package app.expense2

import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpenseCurrenciesBindingBase
import app.expense.currency.CurrencyAdapter
import app.ui.divider.DividerMode
import app.ui.divider.ListDividerDecoration
import app.ui.divider.SectionDividerDecoration
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.expense.currency.ExpenseCurrenciesViewModel

class ExpenseCurrenciesBottomSheet : BaseExpenseCurrencyFragment<ExpenseCurrenciesBindingBase, ExpenseCurrenciesViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Must be assigned before onViewCreated, which hands it to the recycler view; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var expenseCurrencyAdapter: CurrencyAdapter

    override val variableId: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.blue_bottom_sheet_expense_currencies

    override val viewModel: ExpenseCurrenciesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The max height is applied to the bottom_sheet_content child only when the base class
        // returned a view.
        view?.let { applyMaxHeight(it.findViewById<View>(R.id.bottom_sheet_content)) }
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Without a context the list setup and the first two observers are skipped, but the search
        // observer below is still attached.
        context?.let { context ->
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            linearLayoutManager.orientation = RecyclerView.VERTICAL

            (binding as ExpenseCurrenciesBindingBase).recyclerView.layoutManager = linearLayoutManager
            (binding as ExpenseCurrenciesBindingBase).recyclerView.adapter = expenseCurrencyAdapter
            (binding as ExpenseCurrenciesBindingBase).recyclerView.itemAnimator = DefaultItemAnimator()

            // Section divider, 0.5dp thick, between the currency rows
            val resources: Resources = this.resources
            val paint = Paint()
            val decoratorType = DividerMode.SECTION_DIVIDER
            paint.color = ResourcesCompat.getColor(resources, R.color.details_window_list_separator_color, null)
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            // The 0.5dp is converted to pixels and truncated to a whole pixel; for example, at
            // density 3.0 it becomes 1.5 and then 1.
            paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, displayMetrics).toInt().toFloat()
            // decoratorType is fixed to SECTION_DIVIDER, so this always builds a
            // SectionDividerDecoration.
            val divider: ListDividerDecoration = if (decoratorType == DividerMode.LAST_ROW_EXCLUDE_DIVIDER) {
                ListDividerDecoration(paint)
            } else {
                SectionDividerDecoration(paint)
            }
            // A 0dp offset converts to 0 pixels at any density.
            divider.leftOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
            divider.lastRowExcluded = true
            (binding as ExpenseCurrenciesBindingBase).recyclerView.addItemDecoration(divider)

            // The list is requested with the stored rates string and the selected company id, or
            // an empty string when there is none; index 0 marks this source for the observer.
            viewModel.currencyUseCase.settings.getCurrencies(viewModel.currencyUseCase.rates.getStoredString(), viewModel.currencyUseCase.companies.getSelectedCompanyId().orEmpty()).observe(viewLifecycleOwner,
                    ExpenseCurrencyObserver(this@ExpenseCurrenciesBottomSheet, 0))
            // Index 1 marks changes of the adapter's selected currency.
            expenseCurrencyAdapter.selectedCurrency.observe(viewLifecycleOwner,
                    ExpenseCurrencyObserver(this@ExpenseCurrenciesBottomSheet, 1))
        }
        // Index 2 marks search events. All observers are bound to viewLifecycleOwner, so they stop
        // when the view is destroyed.
        viewModel.searchEvents.observe(viewLifecycleOwner, ExpenseCurrencyObserver(this@ExpenseCurrenciesBottomSheet, 2))
    }
}
