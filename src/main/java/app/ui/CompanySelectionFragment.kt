/*
 * Shows a list of companies to choose from, with a continue button, on top of BaseHiltFragment and
 * its view model. The host context must implement LoginResultHandler, which onAttach checks and
 * keeps in loginCallback. onViewCreated sets up the list's layout, animator, inset divider and
 * adapter. It then observes the view model's companies, asks the view model to load them, and sets
 * the screen title.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ObserverDispatcher
import app.camera2.CameraButtonClickListener
import app.databinding.SelectCompaniesBaseBinding
import app.login.state.LoginResultHandler
import app.ui.divider.ListDividerDecoration
import com.torrinex.blue.companies.select.multiple.SelectCompaniesViewModel
import com.torrinex.blue.expense.R
import company.CompanyListAdapter

class CompanySelectionFragment : BaseHiltFragment<SelectCompaniesBaseBinding, SelectCompaniesViewModel>() {
    override val viewModel: SelectCompaniesViewModel by viewModels()
    @JvmField var loginCallback: LoginResultHandler? = null

    /**
     * Must be assigned before onViewCreated, which hands it to the list; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCompanyAdapter: CompanyListAdapter

    override fun getLayoutId(): Int =
        R.layout.blue_fragment_select_companies

    override fun getVariableId(): Int =
        4

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface makes the cast fail; the error is
            // printed and rethrown with the context named.
            loginCallback = context as LoginResultHandler
        } catch (e: ClassCastException) {
            println(e)
            throw ClassCastException(
                "$context must implement LoginCallback interface."
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.companiesList.layoutManager = LinearLayoutManager(activity)
        binding.companiesList.itemAnimator = DefaultItemAnimator()
        val context = resources
        val dividerPaint = Paint()
        dividerPaint.color = context.getColor(R.color.archive_item_divider_gray, null)
        // toInt truncates the 0.5dp width to whole pixels, so at density 1.5 the 0.75px becomes 0.
        dividerPaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.displayMetrics).toInt().toFloat()
        val divider = ListDividerDecoration(dividerPaint)
        divider.leftOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.displayMetrics).toInt()
        // no divider below the last row
        divider.lastRowExcluded = true
        binding.companiesList.addItemDecoration(divider)
        binding.companiesList.adapter = mCompanyAdapter
        binding.continueButton.setOnClickListener(CameraButtonClickListener(this))
        // The observer is tied to viewLifecycleOwner, so it stops with the view rather than with
        // the fragment.
        viewModel.companiesLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.initWithCompanyList()
        setActivityTitle(getString(R.string.title_select_companies))
    }

    override val trackingName: String = "Company list screen"

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
