/*
 * Runs the Connect login screen: it starts the external authorization, collects its result and
 * passes a checked code to the view model to exchange. onLoginSucceeded opens the authorization
 * URL in a custom tab when remote config allows it, or otherwise in ConnectAuthActivity through
 * the result launcher. The launcher callback maps result codes either to error messages or to
 * handleAuthResult. handleAuthResult compares the returned state with the view model's stored
 * state before it shows the loading dialog and calls exchangeCode.
 */
package app.login.connect

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.domain.token.model.LoginType
import com.torrinex.blue.expense.R
import com.torrinex.blue.login.type.connect.ConnectLoginViewModel
import com.torrinex.blue.login.type.connect.auth.ConnectAuthActivity
import app.analytics.UiEvent
import app.callbacks.ObserverDispatcher
import app.network.connectivity.ConnectivityChecker
import app.remoteconfig.RemoteConfigKey
import activity.result.ResultLauncher
import app.databinding.ConnectLoginBinding
import javax.inject.Inject

class ConnectLoginFragment : BaseHiltFragment<ConnectLoginBinding, ConnectLoginViewModel>() {

    @Inject
    override lateinit var navigator2: ResultLauncher

    @Inject
    lateinit var networkUtils: ConnectivityChecker

    override val viewModel: ConnectLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the launcher to this fragment's lifecycle; it is added once, in onCreate, before
        // any launch can happen.
        lifecycle.addObserver(navigator2.lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupServerButton(binding.divider)
        // Ends a session left from before: the logout URL opens in a custom tab, the local session
        // is cleared, and the session stream is subscribed with its disposable held by the view
        // model.
        if (viewModel.tokenManager.isSignedIn()) {
            val loginUrl = viewModel.tokenManager.getLogoutUrl(LoginType.INCOMPLETE_LOGIN)
            navigator2.openCustomTab(requireContext(), loginUrl)
            viewModel.tokenManager.logout()
            viewModel.addDisposable(viewModel.tokenManager.observeSession().subscribe())
        }
    }

    override fun onLoginSucceeded() {
        navigator?.handleEvent(UiEvent.LoginButtonClick(viewModel.loginData))
        if (networkUtils.hasInternetCapability()) {
            if (viewModel.remoteConfig.isEnabled(RemoteConfigKey.CHROME_TAB_LOGIN_ENABLED)) {
                // A false return means no tab was opened, so the flow falls back to the activity.
                if (!navigator2.openCustomTab(requireContext(), viewModel.getAuthUrl())) {
                    startConnectAuth(viewModel.getAuthUrl())
                }
            } else {
                startConnectAuth(viewModel.getAuthUrl())
            }
        } else {
            // With no connection only a snackbar is shown, and only if rootLayout exists.
            binding.rootLayout?.let { Snackbar.make(it, R.string.torrinex_blue_error_no_internet_connection, Snackbar.LENGTH_LONG).show() }
        }
    }

    override fun showLoginForm() {
        progressLiveData?.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun showLoadingState() {
        notifyLoginCallback()
    }

    /**
     * pageId carries the authorization URL, stored under the EXTRA_TUTORIAL_SCREEN_POSITION key.
     */
    private fun startConnectAuth(pageId: String) {
        val bundle = Bundle().apply {
            putString("EXTRA_TUTORIAL_SCREEN_POSITION", pageId)
        }
        val intent = Intent(requireContext(), ConnectAuthActivity::class.java).apply { putExtras(bundle) }
        navigator2.launch(intent) { result ->
            when (result.resultCode) {
                // Codes 512 to 515 are matched by value; any other result code does nothing.
                512 -> {
                    Log.d("Connect_Login", "Result: CONNECT_AUTH_SUCCESS")
                    val code = result.data?.extras?.getString("EXTRA_CONNECT_AUTH_CODE")
                    val state = result.data?.extras?.getString("EXTRA_CONNECT_AUTH_STATE")
                    handleAuthResult(code, state)
                }
                513 -> {
                    Log.d("Connect_Login", "Result: CONNECT_AUTH_CONNECTION_ERROR")
                    showErrorMessage(R.string.login_failed)
                }
                // A cancel is only logged, and the screen stays as it is.
                514 -> Log.d("Connect_Login", "Result: CONNECT_AUTH_CANCELED")
                515 -> {
                    Log.d("Connect_Login", "Result: CONNECT_AUTH_CONNECTION_ERROR")
                    showErrorMessage(R.string.torrinex_blue_error_no_internet_connection)
                }
            }
        }
    }

    fun handleAuthResult(code: String?, state: String?) {
        // The state must equal the stored authState exactly, case included, and a null code fails
        // even when the state matches; for example, state abc against ABC shows login_failed.
        if (state.equals(viewModel.connectAuthData.authState, ignoreCase = false) && code != null) {
            showLoadingDialog()
            viewModel.exchangeCode(code)
        } else showErrorMessage(R.string.login_failed)
    }

    override val trackingName = "LOGIN_CONNECT"

    override fun getLayoutId() = R.layout.fragment_login_connect
    override fun getVariableId(): Int = 4

    private companion object {

        const val initialTab = 0
    }

}
