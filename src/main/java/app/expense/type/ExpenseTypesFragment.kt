/*
 * Shows expense types in a RecyclerView inside a bottom sheet. The base fragment inflates the
 * layout, and this class then caps the sheet's height and wires the list to expenseTypeAdapter
 * with a divider decoration. Three streams are observed on the view lifecycle, each through an
 * ExpenseTypeObserver built with this fragment and a different integer: the expense types from the
 * view model's repository, the adapter's selectedExpenseType, and the view model's events.
 * expenseTypeAdapter must be assigned before onViewCreated runs.
 */
package app.expense.type

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.expense.type.ExpenseTypesViewModel
import app.databinding.ExpenseTypesBinding2
import app.ui.divider.DividerMode
import app.ui.divider.ListDividerDecoration
import app.ui.divider.SectionDividerDecoration
import app.expensetype.list.ExpenseTypeAdapter

internal class ExpenseTypesFragment : ExpenseTypeBaseFragment<ExpenseTypesBinding2, ExpenseTypesViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Nothing in this class assigns this field, but onViewCreated reads it. It must be set before
     * then, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var expenseTypeAdapter: ExpenseTypeAdapter

    // data binding variable id of the view model
    override val variableId: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.blue_bottom_sheet_expense_types

    override val viewModel: ExpenseTypesViewModel by viewModels()

    /**
     * Lets the base class inflate the view, then caps the height of bottom_sheet_content. If super
     * returns null, nothing is capped and null is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.apply {
            val bottomSheetContent = this.findViewById<View>(R.id.bottom_sheet_content)
            applyMaxHeight(bottomSheetContent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All list setup needs a non-null context. When there is none, only the events observer
        // below is registered.
        context?.let { context ->
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager.orientation = RecyclerView.VERTICAL

            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = expenseTypeAdapter
            binding.recyclerView.itemAnimator = DefaultItemAnimator()

            val recyclerView = binding.recyclerView
            val resources = this.resources
            val paint = Paint()
            val decoratorType = DividerMode.SECTION_DIVIDER
            paint.color = resources.getColor(R.color.details_window_list_separator_color, null)
            // 0.5dp divider line, rounded down to whole pixels
            paint.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics
            ).toInt().toFloat()
            // decoratorType is fixed to SECTION_DIVIDER just above, so this always takes the else
            // branch and builds a SectionDividerDecoration.
            val itemDecoration: ListDividerDecoration = if (decoratorType == DividerMode.LAST_ROW_EXCLUDE_DIVIDER) {
                ListDividerDecoration(paint)
            } else {
                SectionDividerDecoration(paint)
            }
            // Converting 0dp gives 0 pixels at any screen density, so the left offset is always 0.
            itemDecoration.leftOffset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics
            ).toInt()
            itemDecoration.lastRowExcluded = true
            recyclerView.addItemDecoration(itemDecoration)

            val sources = viewModel.repository
            // Requests expense types using the stored string from rates and the selected company
            // id. A null company id becomes an empty string. Observing with viewLifecycleOwner
            // ends the observation when the view is destroyed.
            sources.settings.getExpenseTypes(sources.rates.getStoredString(), sources.companies.getSelectedCompanyId().orEmpty()).observe(viewLifecycleOwner, ExpenseTypeObserver(this, 1))

            expenseTypeAdapter.selectedExpenseType.observe(
                viewLifecycleOwner,
                ExpenseTypeObserver(this, 0))
        }

        // This is registered outside the context check, so view-model events are observed even
        // when the list setup was skipped.
        viewModel.events.observe(viewLifecycleOwner, ExpenseTypeObserver(this, 2))
    }

}
