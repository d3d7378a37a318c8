/*
 * Lists companies on the add-companies screen and keeps the view model's canAdd flag in step with
 * the company cache. onAttach requires the host context to implement CompanyAddCallback.
 * onViewCreated then wires the RecyclerView, the add button, the companies LiveData and a count
 * subscription. onDestroyView disposes that subscription, so each view instance gets its own.
 */
package addcompanies

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager

import app.callbacks.ObserverDispatcher
import app.camera2.CameraButtonClickListener
import app.databinding.AddCompaniesBindingBase
import app.ui.divider.DividerMode
import app.ui.divider.ListDividerDecoration
import app.ui.divider.SectionDividerDecoration
import com.torrinex.blue.companies.add.AddCompaniesViewModel
import com.torrinex.blue.expense.R
import company.CompanyListAdapter
import androidx.recyclerview.widget.DefaultItemAnimator

class AddCompaniesFragment : BaseAddCompaniesFragment<AddCompaniesBindingBase, AddCompaniesViewModel>() {
    /**
     * Scoped to this fragment's own viewModelStore, so the view model outlives view recreation but
     * not the fragment.
     */
    private val viewModelLazy: Lazy<AddCompaniesViewModel> =
        createViewModelLazy(AddCompaniesViewModel::class, { viewModelStore }, null)

    var callback: CompanyAddCallback? = null
    /**
     * Not assigned here; it must be set before onViewCreated reads it, or the lateinit access
     * throws.
     */
    lateinit var companyAdapter: CompanyListAdapter
    private var disposeCount: (() -> Unit)? = null
    override val trackingName: String get() {
        return "ADD_COMPANIES_SCREEN"
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_companies
    }

    override fun getVariableId(): Int {
        return 4
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is printed and rethrown with the context in its message, so a host lacking
        // CompanyAddCallback fails at attach time.
        try {
            callback = context as CompanyAddCallback
        } catch (e: ClassCastException) {
            println(e)
            throw ClassCastException(context.toString() + " must implement CompanyAddCallback interface.")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = (binding as AddCompaniesBindingBase).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        val paint = Paint()
        val dividerMode = DividerMode.LAST_ROW_EXCLUDE_DIVIDER
        paint.color = resources.getColor(R.color.archive_item_divider_gray, null)
        // 0.5dp is converted to pixels and truncated to a whole number: density 3.0 gives 1.5, so
        // 1px; density 1.0 gives 0.5, so 0.
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics).toInt().toFloat()
        val decoration: ListDividerDecoration = if (dividerMode == DividerMode.LAST_ROW_EXCLUDE_DIVIDER) {
            ListDividerDecoration(paint)
        } else {
            SectionDividerDecoration(paint)
        }
        // The 16dp left inset is truncated the same way: at density 2.75 it is 44px.
        decoration.leftOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        decoration.lastRowExcluded = true
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = companyAdapter
        (binding as AddCompaniesBindingBase).addButton.setOnClickListener(CameraButtonClickListener(this))
        viewModelLazy.value.companiesLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // The count is delivered on the main scheduler because LiveData.value may only be set on
        // the main thread; a count of 0 sets canAdd false, a count of 3 sets it true.
        val model = viewModelLazy.value
        // The chain's result goes to model.addDisposable and is also disposed when the view
        // is destroyed.
        val countSubscription = model.companyCache.getCount()
        .observeOn(model.getMainScheduler())
        .subscribe { model.canAdd.value = it > 0 }
        model.addDisposable(countSubscription)
        disposeCount = { countSubscription.dispose() }
    }

    override fun onDestroyView() {
        // Disposing here stops canAdd updates once the view is gone; clearing the field drops the
        // captured subscription.
        disposeCount?.invoke()
        disposeCount = null
        super.onDestroyView()
    }

    override val viewModel: AddCompaniesViewModel get() {
        return viewModelLazy.value
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
