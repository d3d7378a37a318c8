/*
 * Shows the main login screen and drives it through a MainLoginViewModel. When loading, it either
 * notifies the login callback at once or starts a token refresh, whose result LoginCallback writes
 * back into the view model. On submit it validates the entered fields in order, reports only the
 * first failure through uiState, and logs in only if all pass. The view model's loginActions are
 * observed from onViewCreated, which is how the Cancel posted after a successful refresh reaches
 * this fragment.
 */
package login.ui2

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import app.about.AboutNavigator
import app.about.AboutNavigatorImpl
import app.analytics.UiEvent
import app.auth2.FocusChangeListener
import app.databinding.MainLoginBindingBase
import app.hilt.fragment.ErrorReporter
import app.navigation.NavigationActions
import app.navigation.NavigationActionsImpl
import app.dorvefen.PayloadsNavigator
import app.dorvefen.PayloadsNavigatorImpl
import com.torrinex.blue.expense.R
import com.torrinex.blue.login.type.main.MainLoginViewModel
import integration.data.Integration
import app.navigator.NavigatorMarker
import app.navigator.NullNavigator
import ui.invalidtoken.RefreshTokenRequests

class LoginFragment : HiltBaseFragment<MainLoginBindingBase, MainLoginViewModel>() {
    private val viewModelLazy = viewModels<MainLoginViewModel>()

    // Creates the implementation that belongs to the requested navigator interface
    private val navigatorLazy = lazy {
        // navigatorClass is fixed to NavigationActions, so the first branch runs and yields a
        // NavigationActionsImpl, which navigator2 casts back to NavigationActions.
        val navigatorClass: Class<*> = NavigationActions::class.java
        when (navigatorClass) {
            NavigationActions::class.java -> NavigationActionsImpl()
            AboutNavigator::class.java -> AboutNavigatorImpl()
            PayloadsNavigator::class.java -> PayloadsNavigatorImpl()
            NavigatorMarker::class.java -> NullNavigator()
            else -> throw IllegalArgumentException(
                    "Tried to create non existing Navigator: " + NavigationActions::class.java.canonicalName)
        }
    }
    override val viewModel: MainLoginViewModel
        get() = viewModelLazy.value
    override val navigator2: NavigationActions
        get() = navigatorLazy.value as NavigationActions

    override fun getLayoutId(): Int {
        return R.layout.blue_fragment_login
    }

    override fun getVariableId(): Int {
        return 4
    }

    override fun showLoginForm() {
        progressLiveData?.observe(viewLifecycleOwner, LoginStateObserver(this, 1))
    }

    override fun showLoadingState() {
        val session = viewModel.loginData
        val companyId = session.userEmail
        val appId = session.appId
        // The token is refreshed only when the app is not Alredex and either no user email is
        // set or the app is Expense Manager. Otherwise the login callback is notified directly.
        if (!(appId != Integration.ALREDEX.id && (TextUtils.isEmpty(
                companyId) || appId == Integration.EXPENSE_MANAGER.id))) {
            notifyLoginCallback()
            return
        }

        val company = viewModel.loginData.getSelectedCompany()
        // With no selected company, an empty id is handed to LoginCallback, which then passes it
        // to updateCompanyId.
        val id = company?.companyId ?: ""
        val request = RefreshTokenRequests.create(viewModel.loginData)
        // The result is observed on the view model's IO scheduler. LoginCallback registers the
        // subscription with the view model through onSubscribe.
        viewModel.getRefreshTokenFromApiUseCase.execute(request).observeOn(viewModel.getIOScheduler())
            .subscribe(LoginCallback(viewModel, id))
    }

    override fun onLoginSucceeded() {
        // The UI event is sent before validation, so it fires even when the input is rejected
        // below.
        navigator?.handleEvent(UiEvent.LoginButtonClick(viewModel.loginData))
        var isValid = true

        val viewModel = viewModel
        // The checks run in order and stop at the first failure: lastCompanyId empty, then
        // lastCompanyId not a valid email, then loginUserId empty. Each failure shows one error
        // through uiState.
        if (TextUtils.isEmpty(viewModel.loginData.lastCompanyId)) {
            ErrorReporter.showError(R.string.torrinex_blue_error_empty_username,
                    viewModel.uiState)
            isValid = false
        } else {
            val email = viewModel.loginData.lastCompanyId
            val emailValidator = viewModel.emailValidator
            if (!emailValidator.isValid(email)) {
                ErrorReporter.showError(R.string.torrinex_blue_error_alredex_login_email,
                        viewModel.uiState)
                isValid = false
            } else {
                if (TextUtils.isEmpty(viewModel.loginData.loginUserId)) {
                    ErrorReporter.showError(R.string.torrinex_blue_error_empty_password, viewModel.uiState)
                    isValid = false
                }
            }
        }

        if (isValid) {
            // Refers to the same view model as the local above; it is reached only when all three
            // checks passed.
            this@LoginFragment.viewModel.login(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as MainLoginBindingBase).usernameField.setOnEditorActionListener(SubmitEditorActionListener(this))
        (binding as MainLoginBindingBase).usernameField.onFocusChangeListener = FocusChangeListener(this)

        if (viewModel.isLoginEnabled) {
            with((binding as MainLoginBindingBase).titleView) {
                // OR-ing keeps any paint flags already set and only adds underlining.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        }

        setupServerButton((binding as MainLoginBindingBase).divider)
        showKeyboard((binding as MainLoginBindingBase).usernameField)

        // This observation receives the LoginAction.Cancel that LoginCallback posts after a
        // successful token refresh.
        viewModel.loginActions.observe(viewLifecycleOwner, LoginStateObserver(this, 0))
    }
}
