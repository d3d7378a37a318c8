/*
 * Hosts AddCompaniesFragment and starts the view model's load of connectable companies. The
 * refresh indicator is shown only while that load is in progress. When the fragment reports a
 * company was added, it finishes with RESULT_OK.
 */
package com.torrinex.blue.companies.add.connect

import android.os.Bundle
import androidx.activity.viewModels
import addcompanies.AddCompaniesFragment
import addcompanies.CompanyAddCallback
import com.torrinex.blue.companies.add.connect.AddConnectCompanyBaseActivity as BaseActivity
import app.state.LoadState
import app.databinding.AddConnectCompanyBinding
import com.torrinex.blue.expense.R
import app.invoice.showHomeUp

class AddConnectCompanyNavigatorActivity: BaseActivity<AddConnectCompanyBinding, AddConnectCompanyNavigatorViewModel>(),
    CompanyAddCallback {
    companion object {
        /**
         * 0 is the same value as Activity.RESULT_CANCELED.
         */
        const val DEFAULT_RESULT = 0
    }

    override fun getTrackingName(): String {
        return "COMPANY_ADD_NAVIGATION_SCREEN"
    }

    override fun getBindingVariableId(): Int {
        return 4
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_add_connect_company
    }

    /**
     * The JvmName renames the property's JVM getter so it does not clash with the getViewModel()
     * override below.
     */
    @get:JvmName("viewModelDelegate") private val viewModel: AddConnectCompanyNavigatorViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showHomeUp(this)

        with(viewModel) {
            // Only Loading shows the spinner; Idle and LoadingFailed both hide it.
            eventsLiveData.observe(this@AddConnectCompanyNavigatorActivity) { state -> setLoading(state is LoadState.Loading) }
        }

        replaceFragment(AddCompaniesFragment(), R.id.company_add_frag_container)
        // The observer is attached before the fetch, so it receives the Loading value the fetch
        // sets first.
        viewModel.fetchConnectableCompanies()
    }

    fun setLoading(isLoading: Boolean) {
        binding.refreshLayout.isRefreshing = isLoading
    }

    override fun onCompanyAdded() {
        setResult(RESULT_OK)
        // Finishing runs any exit transition, and the caller receives RESULT_OK.
        finishAfterTransition()
    }
}
