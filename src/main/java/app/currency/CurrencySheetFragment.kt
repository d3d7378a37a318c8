/*
 * Shows the currency picker as a bottom sheet. It wires a CurrencyAdapter into a vertical list
 * with dividers and fills that list from two LiveData sources: currencies fetched for the selected
 * integration and company country, and currencies already stored in the view model. Both sources
 * hide the loading state when they deliver. The adapter's filter output drives both the list's
 * visibility and the currency selection. All observers are bound to the view lifecycle, so they
 * stop when the view is destroyed.
 */
package app.currency

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CurrenciesBindingBase
import app.ui.divider.DividerMode
import app.ui.divider.ListDividerDecoration
import app.ui.divider.SectionDividerDecoration
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.currency.CurrenciesViewModel
import currency.picker.CurrencyAdapter

class CurrencySheetFragment : BaseCurrencyFragment() {

    /**
     * This must be assigned before onViewCreated runs with a context. Otherwise the first access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mSimpleCurrencyAdapter: CurrencyAdapter
    override val viewModel: CurrenciesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val returnValue = super.onCreateView(inflater, container, savedInstanceState)
        // The base class inflates the layout, and this fragment then hands it the
        // bottom_sheet_content view.
        returnValue?.apply {
            val bottomSheetContent = findViewById<View>(R.id.bottom_sheet_content)
            setBottomSheetContent(bottomSheetContent)
        }
        return returnValue
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            (binding as CurrenciesBindingBase).currencyList.apply {
                adapter = mSimpleCurrencyAdapter
                setLayoutManager(layoutManager)
                itemAnimator = DefaultItemAnimator()
                val fragmentResources = this@CurrencySheetFragment.resources
                val dividerMode = DividerMode.LAST_ROW_EXCLUDE_DIVIDER
                val paint = Paint().apply {
                    color = ResourcesCompat.getColor(fragmentResources, R.color.details_window_list_separator_color, null)
                    // This converts 0.5dp to pixels and truncates the result. For example, a
                    // density of 3 gives 1.5, which is stored as 1f.
                    strokeWidth =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, fragmentResources.displayMetrics).toInt()
                            .toFloat()
                }
                // dividerMode is fixed just above, so this branch picks ListDividerDecoration.
                val divider: ListDividerDecoration = if (dividerMode == DividerMode.LAST_ROW_EXCLUDE_DIVIDER) {
                    ListDividerDecoration(paint)
                } else {
                    SectionDividerDecoration(paint)
                }
                // 0dp converts to 0 pixels at any density, so the divider starts at the left edge.
                divider.leftOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, fragmentResources.displayMetrics).toInt()
                divider.lastRowExcluded = true
                addItemDecoration(divider)
            }
            mSimpleCurrencyAdapter.filterListener.observe(viewLifecycleOwner, Observer {
                // An empty filter result hides the list before the value is passed on for
                // selection.
                bindingModel.currenciesListVisible = it.isNotEmpty()
                // A tapped row puts its currency code here: that is the picked currency.
                selectCurrency(it)
            })
        }

        // Refresh the currencies for the selected integration and the company country
        val dependencies = viewModel.dependencies
        // The country code comes from the company found for the selected integration. It is null
        // when no company is found.
        dependencies.currencyRepository.fetchCurrencies(dependencies.integrationRepository.selectedItem, dependencies.companyRepository.findCompany(dependencies.integrationRepository.selectedItem)?.countryCodeAlpha2).observe(viewLifecycleOwner, Observer {
            mSimpleCurrencyAdapter.setCurrencies(it)
            bindingModel.currenciesLoadingVisible = false
        })

        // Show the stored currencies
        viewModel.currencies.observe(viewLifecycleOwner, Observer {
            // Either this observer or the fetch observer may fire first, and each one clears the
            // loading flag on its own.
            mSimpleCurrencyAdapter.submitList(it)
            bindingModel.apply {
                currenciesLoadingVisible = false
                currenciesListVisible = true
            }
        })
    }

    override fun getSheetType(): Int {
        return 4
    }

    override fun getLayoutResId() = R.layout.blue_bottom_sheet_currencies

    override fun getCurrenciesViewModel(): CurrenciesViewModel {
        // This exposes the delegated view model to the base class.
        return viewModel
    }

}
