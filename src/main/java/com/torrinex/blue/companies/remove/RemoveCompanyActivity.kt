/*
 * Shows the list of the login's companies so the user can pick ones to remove. After the base
 * onCreate, the activity sets up the bound RecyclerView with a linear layout, an inset divider
 * decoration and the injected adapter. It then wires the remove button, observes the view model's
 * company list, and starts the loading-flag subscription. The view model comes from viewModels(),
 * so it is scoped to this activity and survives configuration changes. The base class reaches it
 * through getViewModel().
 */
package com.torrinex.blue.companies.remove

import company.CompanyListAdapter
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import company.description.HiltBaseActivity
import app.callbacks.ObserverDispatcher
import app.camera2.CameraButtonClickListener
import com.torrinex.blue.expense.R
import app.databinding.AbstractRemoveCompanyBinding
import app.ui.divider.DividerMode
import app.ui.divider.ListDividerDecoration
import app.ui.divider.SectionDividerDecoration
import javax.inject.Inject
import app.invoice.showHomeUp

class RemoveCompanyActivity : HiltBaseActivity<AbstractRemoveCompanyBinding, RemoveCompanyViewModel>() {

    @Inject lateinit var companyAdapter: CompanyListAdapter

    /**
     * JvmName renames the generated getter, which would otherwise have the same JVM signature as
     * the getViewModel() override below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel: RemoveCompanyViewModel by viewModels()

    public override fun getViewModel(): RemoveCompanyViewModel = viewModel

    override fun getLayoutResId() = R.layout.activity_remove_company
    override fun getTrackingName() = "REMOVE_COMPANIES_SCREEN"
    override fun getBindingVariableId() = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showHomeUp()
        val recyclerView = (binding as AbstractRemoveCompanyBinding).companyList
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.itemAnimator = DefaultItemAnimator()

        // 0.5dp divider line between rows, none after the last row
        val paint = Paint()
        val dividerMode = DividerMode.LAST_ROW_EXCLUDE_DIVIDER
        paint.color = ResourcesCompat.getColor(resources, R.color.archive_item_divider_gray, null)
        // The 0.5dp width is converted to pixels and truncated to a whole pixel. At density 3.0 it
        // becomes 1.5 and then 1px; at density 1.0 it becomes 0.5 and then 0px.
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics).toInt().toFloat()
        // With the mode set just above, this picks ListDividerDecoration.
        val dividerDecoration: ListDividerDecoration =
            if (dividerMode == DividerMode.LAST_ROW_EXCLUDE_DIVIDER) {
                ListDividerDecoration(paint)
            } else {
                SectionDividerDecoration(paint)
            }
        // The 16dp left inset is truncated to whole pixels, for example 42px at density 2.625.
        dividerDecoration.leftOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        dividerDecoration.lastRowExcluded = true
        recyclerView.addItemDecoration(dividerDecoration)
        recyclerView.adapter = companyAdapter

        (binding as AbstractRemoveCompanyBinding).removeButton.setOnClickListener(CameraButtonClickListener(this))
        // The activity is the lifecycle owner, so list updates reach the observer only while it is
        // started and stop when it is destroyed.
        viewModel.companiesLiveData.observe(this@RemoveCompanyActivity, ObserverDispatcher(
            this@RemoveCompanyActivity))

        viewModel.initializeIsLoading()

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
