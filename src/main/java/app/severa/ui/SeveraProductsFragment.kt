/*
 * Bottom sheet listing products for the selected company. After the base class inflates the view,
 * the sheet content gets a maximum height. Once the view exists, the list is set up with the
 * adapter and a divider. Observers for products, row selection and search events are then
 * attached, all tied to the view's lifecycle.
 */
package app.severa.ui

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SeveraProductsBinding
import app.photo.CurrencyAdapter
import app.ui.divider.DividerMode
import app.ui.divider.ListDividerDecoration
import app.ui.divider.SectionDividerDecoration
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.severa.product.SeveraProductsViewModel

class SeveraProductsFragment : HiltSeveraProductsFragment<SeveraProductsBinding, SeveraProductsViewModel>() {
    public override val viewModel: SeveraProductsViewModel by viewModels()
    /**
     * Must be assigned before onViewCreated, which reads it when a context is present.
     */
    lateinit var mProductAdapter: CurrencyAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            applyMaxHeight(view.findViewById<View>(R.id.bottom_sheet_content))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a context only the search observer is attached and the list stays unset.
        if (context != null) {
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            val layoutManager = LinearLayoutManager(context, 1, false)
            layoutManager.orientation = 1
            binding.recyclerView.adapter = mProductAdapter
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.itemAnimator = DefaultItemAnimator()
            val recyclerView = binding.recyclerView
            val resources = resources
            // Half-dp separator line; the last row gets no divider
            val paint = Paint()
            val dividerMode = DividerMode.LAST_ROW_EXCLUDE_DIVIDER
            paint.color = resources.getColor(R.color.details_window_list_separator_color, null)
            // The width is truncated to whole pixels: at density 3.0, 0.5 dp is 1.5 px and becomes
            // 1.
            paint.strokeWidth = TypedValue.applyDimension(1, 0.5f, resources.displayMetrics).toInt().toFloat()
            val decoration: ListDividerDecoration = if (dividerMode == DividerMode.LAST_ROW_EXCLUDE_DIVIDER) {
                ListDividerDecoration(paint)
            } else {
                SectionDividerDecoration(paint)
            }
            decoration.leftOffset = TypedValue.applyDimension(1, 0f, resources.displayMetrics).toInt()
            // Matches the mode above, so the final row draws no line.
            decoration.lastRowExcluded = true
            recyclerView.addItemDecoration(decoration)
            val severaModel = viewModel.customCaseContext
            // Products are looked up by the stored string and the selected company id, both read
            // once here, so later changes to either don't reach this observer.
            severaModel.model.observeProducts(severaModel.client.getStoredString(), severaModel.settings.getSelectedCompanyId())
                .observe(viewLifecycleOwner, ProductsObserver(this, 2))
            mProductAdapter.selectionListener.observe(viewLifecycleOwner, ProductsObserver(this, 0))
        }
        viewModel.searchEvents.observe(viewLifecycleOwner, ProductsObserver(this, 1))
    }

    fun bottomSheetState() = 4

    override val layoutId = R.layout.blue_bottom_sheet_severa_products

    override val variableId = 4
}
