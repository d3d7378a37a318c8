/*
 * Hilt fragment that lists the company repository's companies in a vertical list with dividers.
 * The host activity must implement LoginResultHandler, which is checked in onAttach. Both the
 * adapter's selectedCompany and the view model's selectedCompany are observed through
 * CompanySelectConsumer for the lifetime of the view, and the companies are read once each time
 * the view is created.
 */
package app.ui.hilt

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerListBinding2
import app.login.state.LoginResultHandler
import com.torrinex.blue.companies.select.single.SingleSelectCompanyViewModel
import com.torrinex.blue.expense.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.company.CompanyListAdapter

@AndroidEntryPoint
class SingleSelectCompanyFragment : HiltBaseFragment<RecyclerListBinding2, SingleSelectCompanyViewModel>() {
    @Inject
    lateinit var mSingleSelectCompanyAdapter: CompanyListAdapter
    /**
     * viewModels() creates the instance lazily on first access and scopes it to this fragment; the
     * viewModel override hands it to the base class.
     */
    private val selectViewModel: SingleSelectCompanyViewModel by viewModels()

    override val viewModel: SingleSelectCompanyViewModel get() {
        return selectViewModel
    }

    override fun getVariableId(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.blue_fragment_company
    }

    lateinit var loginCallback: LoginResultHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context is not a LoginResultHandler, the cast fails and is rethrown as a
        // ClassCastException that names the context, so attaching fails.
        try {
            loginCallback = context as LoginResultHandler
        } catch (e: ClassCastException) {
            System.out.println(e)
            throw ClassCastException("$context must implement LoginCallback interface.")
        }
    }

    override val trackingName: String get() {
        return "Company list screen"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not stacked when the view is recreated.
        mSingleSelectCompanyAdapter.selectedCompany.observe(viewLifecycleOwner, CompanySelectConsumer(this, DEFAULT_VALUE))
        mSingleSelectCompanyAdapter.setCompanies(viewModel.companyRepository.getCompanies())

        val recyclerView: RecyclerView = (binding as RecyclerListBinding2).recyclerView

        // The same layoutManager gives the divider its orientation, so the dividers follow the
        // list direction.
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, layoutManager.orientation))
        recyclerView.adapter = mSingleSelectCompanyAdapter
        viewModel.selectedCompany.observe(viewLifecycleOwner, CompanySelectConsumer(this, 1))

        setActivityTitle(getString(R.string.torrinex_blue_login_choose_company))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
