/*
 * Hosts the add-company login flow. It sets the screen title, passes its saved-state extras to a
 * UserCredentialsFragment, and receives that fragment's calls through AuthNavigator and
 * CompanyAddCallback. navigateToAuthentication hands the typed session to the view model's
 * authenticate method, and onCreate observes the view model's loginResults and resultCode
 * LiveData. A finished addition closes the activity with RESULT_OK. navigateBack replaces the same
 * container's content with AddCompaniesFragment.
 */
package com.torrinex.blue.authentication

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import addcompanies.AddCompaniesFragment
import addcompanies.CompanyAddCallback
import app.auth.AuthNavigator
import app.auth.AuthenticationNavigationObserver
import app.auth.HiltAuthenticationActivity
import app.invoice.showHomeUp
import app.connect.model.ConnectSession
import app.hilt.fragment.UserCredentialsFragment
import app.integrations.IntegrationItemMapper
import com.torrinex.blue.expense.R
import integration.data.Integration
import app.databinding.FragmentContainerBinding

class AuthenticationNavigationActivity : HiltAuthenticationActivity<FragmentContainerBinding, AuthenticationNavigationViewModel>(), CompanyAddCallback, AuthNavigator {

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * The JvmName renames this property's getter so it does not clash on the JVM with the
     * overridden getViewModel(), which just returns this lazily created instance.
     */
    @get:JvmName("navigationViewModel")
    private val viewModel by viewModels<AuthenticationNavigationViewModel>()

    /* *********************************************************************************************
     * PUBLIC METHODS
     * ********************************************************************************************/
    override fun onCompanyAdded() {
        // The result must be set before finishing for the caller to receive it, and RESULT_OK
        // tells the caller that a company was added.
        setResult(Activity.RESULT_OK)
        finishAfterTransition()
    }

    override fun navigateToAuthentication(loginData: ConnectSession, type: AuthenticationType) {
        getViewModel().authenticate(loginData, type)
    }

    override fun navigateBack() {
        hideKeyboard()
        addFragment(AddCompaniesFragment(), R.id.company_add_frag_container)
    }

    /* *********************************************************************************************
     * ACTIVITY METHODS
     * ********************************************************************************************/
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val type = getViewModel().authenticationType
        // Manual additions use the generic add-company title. Every other type, including the -1
        // returned for a missing extra, uses the title of the integration item for integrationId.
        val title = if (type == AuthenticationType.MANUAL.type) getString(R.string.screen_title_add_company) else {
            IntegrationItemMapper.toIntegrationItem(getViewModel().resourceManager, Integration.fromId(getViewModel().integrationId)).title
        }
        setTitle(title)
        showHomeUp(this)
        val integrationId = getViewModel().integrationId
        val authenticationType = getViewModel().authenticationType
        val userEmail = getViewModel().getUserEmail()
        val companyGuid = getViewModel().getCompanyGuid()

        // These keys hold the same text as the constants UserCredentialsViewModel reads. A missing
        // type is forwarded here as -1, and AuthenticationType.fromType throws for -1.
        val arguments = Bundle().apply {
            putInt("INTEGRATION_ID", integrationId)
            putInt("EXTRA_COMPANY_AUTHENTICATION_TYPE", authenticationType)
            putString("EXTRA_USER_EMAIL", userEmail)
            putString("EXTRA_COMPANY_GUID", companyGuid)
        }

        val fragment = UserCredentialsFragment()
        fragment.arguments = arguments
        addFragment(fragment, R.id.company_add_frag_container)

        getViewModel().loginResults.observe(this, AuthenticationNavigationObserver(this, 1))

        getViewModel().resultCode.observe(this, AuthenticationNavigationObserver(this, 0))
    }

    override fun getBindingVariableId() = 4

    override fun getLayoutResId() = R.layout.activity_add_companies

    override fun getTrackingName() = "AUTHENTICATION_NAVIGATION_SCREEN"

    override fun getViewModel() = viewModel
}
