/*
 * Hosts the login flow in one content container. onCreate picks the first fragment, either the
 * integrations list or a login fragment for one integration, and onIntegrationSelected swaps in
 * the fragment for the chosen integration. onNewIntent forwards connect deep link results to a
 * ConnectLoginFragment that is currently showing. Launch extras and services come from
 * LoginActViewModel, whose loginState is observed from onCreate. onSuccess and onFailure take the
 * ConnectSession of a login attempt and either run the login use case at once or first ask the
 * user to pick a company. navigateAfterLogin then either returns RESULT_OK to the caller or opens
 * MainAppActivity.
 */
package com.torrinex.blue.login

import app.about.AboutNavigator
import app.about.AboutNavigatorImpl
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import alredex.login.AlreDexLoginFragment
import app.databinding.ConnectLoginBinding
import app.databinding.NavHostBinding
import javax.inject.Inject
import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.expense.R
import com.torrinex.blue.main.MainAppActivity
import app.ui.dialog.SelectCurrentCompanyFragment
import app.connect.model.ConnectSession
import app.login.connect.ConnectLoginFragment
import app.crashreport.CrashReporter
import app.navigator.NavigatorMarker
import app.navigator.NullNavigator
import integration.data.Integration
import app.integrations.IntegrationsCallback
import app.integrations.IntegrationsFragment
import app.login.state.BaseLoginActivity
import app.login.state.LoginObserver
import app.login.state.LoginResultHandler
import app.login.state.LoginStateObserver
import app.navigation.NavigationActions
import app.navigation.NavigationActionsImpl
import app.dorvefen.PayloadsNavigator
import app.dorvefen.PayloadsNavigatorImpl
import login.ui2.LoginFragment
import app.invoice.showHomeUp

/**
 * Activity for the user to log in.
 */
class LoginActivity : BaseLoginActivity<NavHostBinding, LoginActViewModel>(), LoginResultHandler, IntegrationsCallback {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * The getter is renamed on the JVM because its default name, getViewModel, would clash with
     * the getViewModel override below.
     */
    @get:JvmName("loginViewModel")
    val viewModel: LoginActViewModel by viewModels()

    override fun getViewModel() = viewModel

    // Resolves the navigator implementation that belongs to the requested navigator type
    private val navigator by lazy {
        // navigatorType is fixed to NavigationActions, so the first branch is the one taken and
        // navigator resolves to a NavigationActionsImpl.
        val navigatorType: Class<*> = NavigationActions::class.java
        when (navigatorType) {
            NavigationActions::class.java -> NavigationActionsImpl()
            AboutNavigator::class.java -> AboutNavigatorImpl()
            PayloadsNavigator::class.java -> PayloadsNavigatorImpl()
            NavigatorMarker::class.java -> NullNavigator()
            else -> throw IllegalArgumentException(
                "Tried to create non existing Navigator: ${NavigationActions::class.java.canonicalName}"
            )
        } as NavigationActions
    }

    @Inject
    lateinit var crashReporter: CrashReporter

    override fun getBindingVariableId(): Int = 0

    override fun getLayoutResId(): Int = R.layout.blue_activity_login

    override fun getTrackingName() = "Login navigation screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showHomeUp()
        val fragment = when {
            viewModel.resourceManager.getBoolean(R.bool.blue_feature_flag_integration_list) -> {
                val selectedId = Integration.fromId(viewModel.integrationId)

                // UNKNOWN comes from a missing INTEGRATION_ID extra, so the user picks an
                // integration from the list, which reaches onIntegrationSelected.
                if (selectedId == Integration.UNKNOWN) {
                    IntegrationsFragment()
                } else {
                    createIntegrationFragment(selectedId.id)
                }
            }
            else -> {
                // This branch runs with the flag off, so the inner check takes its else path and
                // the id comes from the integration manager's stored selection, not the launch
                // extras.
                val integrationId = if (viewModel.resourceManager.getBoolean(R.bool.blue_feature_flag_integration_list)) {
                    viewModel.integrationId
                } else {
                    viewModel.integrationManager.getSelectedId()
                }
                createIntegrationFragment(integrationId)
            }
        }
        addFragment(fragment, R.id.content_holder)
        // Registered after the first fragment is added, so state changes from the login use case
        // are handled for the lifetime of this activity.
        viewModel.loginState.observe(this, LoginStateObserver(this, 0))
    }

    fun navigateAfterLogin() {
        // A missing extra counts as false, which opens MainAppActivity via openAndClearTask
        // instead of finishing with RESULT_OK.
        val shareLoginFlag = viewModel.savedStateHandle.get<Boolean>("EXTRA_SHARE_LOGIN_FLAG") ?: false
        if (shareLoginFlag) {
            navigator.setResultAndFinish(this, Activity.RESULT_OK)
        } else {
            navigator.openAndClearTask(this, MainAppActivity::class.java)
        }
    }

    override fun onSuccess(loginData: ConnectSession) {
        loginData.let {
            // With zero or one added company, the selected company is restored and the session
            // goes to onFailure, which runs the login use case. With, for example,
            // countAddedCompanies() == 3, the session is stored via setDocumentStatus and
            // SelectCurrentCompanyFragment is shown so the user picks one.
            when {
                it.countAddedCompanies() == 0 -> {
                    it.restoreSelectedCompany()
                    onFailure(loginData)
                }
                it.countAddedCompanies() == 1 -> {
                    loginData.restoreSelectedCompany()
                    onFailure(loginData)
                }
                else -> {
                    viewModel.loginService.client.setDocumentStatus(loginData)
                    replaceFragment(SelectCurrentCompanyFragment(), R.id.content_holder)
                }
            }
        }
    }

    override fun onFailure(loginData: ConnectSession) {
        // The use case result is delivered to a LoginObserver built on the view model, which feeds
        // the flow that the observer registered in onCreate follows.
        viewModel.loginUseCase.run(loginData).subscribe(LoginObserver(viewModel))
    }

    override fun onIntegrationSelected(integrationId: Int) {
        // Replaces rather than adds, so the integrations list is swapped out of the same
        // container.
        replaceFragment(createIntegrationFragment(integrationId), R.id.content_holder)
    }

    /**
     * GALNOLIX and ALREDEX receive only the integration id. Every other id uses LoginFragment
     * and also gets the company GUID when one was passed in.
     */
    fun createIntegrationFragment(integrationId: Int): Fragment {
        return when (integrationId) {
            Integration.GALNOLIX.id -> {
                val arguments = Bundle().apply {
                    putInt("INTEGRATION_ID", integrationId)
                }
                ConnectLoginFragment().apply {
                    setArguments(arguments)
                }
            }
            Integration.ALREDEX.id -> {
                val arguments = Bundle().apply {
                    putInt("INTEGRATION_ID", integrationId)
                }
                AlreDexLoginFragment().apply {
                    setArguments(arguments)
                }
            }
            else -> {
                // When companyGuid is null, the EXTRA_COMPANY_GUID key is left out of the
                // arguments entirely.
                val companyGuid = viewModel.companyGuid
                val arguments = Bundle().apply {
                    putInt("INTEGRATION_ID", integrationId)
                    companyGuid?.let {
                        putString("EXTRA_COMPANY_GUID", it)
                    }
                }
                LoginFragment().apply {
                    setArguments(arguments)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val fragment = supportFragmentManager.findFragmentById(R.id.content_holder)

        // Only acts when a ConnectLoginFragment is in content_holder and the new intent carries a
        // data URI; every other intent is ignored.
        if (fragment != null && fragment is ConnectLoginFragment && intent != null && intent.data != null) {
            val data = intent.data.toString()

            if (data.startsWith("exampleapp://connect-login")) {
                // The code and state query parameters are passed as they are and may each be null
                // if absent from the URI.
                fragment.handleAuthResult(intent.data?.getQueryParameter("code"), intent.data?.getQueryParameter("state"))
            } else if (data.startsWith("exampleapp://connect-logout-incomplete-login")) {
                val model = fragment.viewModel
                model.tokenManager.logout()
                // The session subscription is added to the fragment's view model, so its disposal
                // follows that model.
                model.addDisposable(model.tokenManager.observeSession().subscribe())
                (fragment.binding as ConnectLoginBinding).rootLayout.takeIf { null != it }
                        ?.run {
                            // The logout message is shown only when the binding's rootLayout
                            // exists, using it as the Snackbar anchor.
                            fragment.getString(R.string.message_user_logged_out)?.let { msg ->
                                Snackbar.make(this, msg, Snackbar.LENGTH_LONG).show()
                            }
                        }
            }
        }
    }
}
