/*
 * Base fragment for login screens. It turns each LoginState event from the view model into one of
 * the subclass's UI hooks and keeps the host activity as a LoginResultHandler. It also provides
 * helpers for the keyboard, company selection and the server-list button. The host activity must
 * implement LoginResultHandler, or onAttach throws. The title is set from the company in
 * onCreateView, and events are observed only from onViewCreated onwards.
 */
package login.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.analytics.UiEvent
import app.camera2.CameraButtonClickListener
import app.common.UniqueEvent
import app.login.state.LoginResultHandler
import app.navigation.NavigationActions
import app.ui.CompanySelectionFragment
import app.ui.hilt.SingleSelectCompanyFragment
import base.fragment.BaseFragment
import com.torrinex.blue.expense.R
import com.torrinex.blue.login.server.ServerListActivity

abstract class BaseLoginFragment<T : ViewDataBinding, V : LoginViewModel> : BaseFragment<T, V>() {
    /**
     * Set in onAttach, so calling notifyLoginCallback before attach throws because the property is
     * still uninitialised.
     */
    private lateinit var loginCallback: LoginResultHandler

    protected abstract fun showLoadingState()
    protected abstract fun showLoginForm()
    protected abstract fun onLoginSucceeded()
    abstract val navigator2: NavigationActions

    /**
     * Each event maps to exactly one UI action. ShowError shows its message resource as the error
     * message.
     */
    protected fun handleViewEvent(event: UniqueEvent<LoginState>) {
        // LogLoginAttempt is forwarded as a backend-call analytics event with its success flag and
        // a fixed label; when navigator is null it is dropped.
        when (val state = event.value) {
            LoginState.LoadingState -> showLoadingState()
            LoginState.ContentState -> showLoginForm()
            // Reset dismisses the screen, then calls the base showLoadingDialog directly rather than
            // this class's override.
            LoginState.ResetState -> {
                dismissCurrentScreen()
                super.showLoadingDialog()
            }
            LoginState.NavigateState -> onLoginSucceeded()
            is LoginState.ShowError -> showErrorMessage(state.errorMessageRes)
            is LoginState.LogLoginAttempt -> navigator?.handleEvent(
                UiEvent.BackendCall(
                    state.success,
                    "customersng"
                )
            )
        }
    }

    /**
     * The current screen is always dismissed before the base loading dialog is shown.
     */
    override fun showLoadingDialog() {
        dismissCurrentScreen()
        super.showLoadingDialog()
    }

    protected fun showKeyboard(text: EditText?) {
        // Does nothing when the fragment is detached or no input manager is available;
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        val host = activity
        if (host != null) {
            val imm: InputMethodManager? =
                host.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (imm != null) {
                imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast fails for any host that is not a LoginResultHandler; the exception is
            // printed and replaced by one that names the context.
            loginCallback = context as LoginResultHandler
        } catch (ex: ClassCastException) {
            println(ex)
            throw ClassCastException("$context must implement LoginCallback interface.")
        }
    }

    fun notifyLoginCallback() {
        // Hands the view model's current session to the host's failure callback; viewModel!!
        // throws if no view model is set.
        loginCallback.onFailure(viewModel!!.loginData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the integration's display name as the activity title before the base class inflates
        // the view.
        getActivity()?.setTitle(viewModel!!.getCompany().name)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun showContentFragment() {
        // The selected integration decides the child: CompanySelectionFragment when company
        // selection is enabled for it, otherwise SingleSelectCompanyFragment, placed in
        // content_holder either way.
        val isCompanySelectionEnabled: Boolean = viewModel!!.integrationValidator
            .isCompanyEnabled(viewModel!!.integrationRepository.getSelectedItem())
        if (isCompanySelectionEnabled) {
            setResultTarget(CompanySelectionFragment(), R.id.content_holder)
        } else {
            setResultTarget(SingleSelectCompanyFragment(), R.id.content_holder)
        }
    }

    override fun onPause() {
        // Dismisses whatever screen is showing before pausing, as the loading dialog and reset
        // paths also do.
        dismissCurrentScreen()
        super.onPause()
    }

    protected fun setupServerButton(serverButton: View?) {
        if (serverButton != null) {
            // Clicks go to CameraButtonClickListener with this timer; when the timeout fires, the
            // server list opens, but only while the fragment still has an activity.
            val timer = LoginTimer(object : LoginTimer.TimeoutListener {
                override fun onTimeout() {
                    val host: FragmentActivity? = getActivity()
                    if (host != null) {
                        navigator2.openActivity(host, ServerListActivity::class.java)
                    }
                }
            })
            serverButton.setOnClickListener(CameraButtonClickListener(timer))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the integration id under INTEGRATION_ID, the same key LoginViewModel reads from
        // its SavedStateHandle.
        outState.putInt("INTEGRATION_ID", viewModel!!.integrationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle owner ties delivery to the view, so events stop when
        // the view is destroyed.
        viewModel!!.uiState.observe(getViewLifecycleOwner()) { handleViewEvent(it) }
    }

    override val trackingName: String = "Login screen"

    companion object {
        const val INITIAL_INDEX = 0
    }
}
