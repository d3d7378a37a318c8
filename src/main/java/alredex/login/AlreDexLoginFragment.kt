/*
 * Drives the AlreDex login screen. onLoginSucceeded checks the entered username, country code and
 * email, and either asks the view model to log in or posts an error message to it. onCreate
 * attaches the navigator's lifecycle observer, subscribes to the login repository for the token
 * repository's environment, and selects the ALREDEX integration. The view model's event stream and
 * progressLiveData are observed through LoginObserver instances. Username, country code and
 * country name are written to the saved state.
 */
package alredex.login

import app.analytics.UiEvent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.torrinex.blue.expense.R
import com.torrinex.blue.login.type.alredex.AlreDexLoginViewModel
import com.torrinex.blue.ui.custom.field.FieldEditTextView
import app.databinding.AlreDexLoginBindingBase
import integration.data.Integration
import livedata.postError

class AlreDexLoginFragment : HiltCountrySelectFragment<AlreDexLoginBindingBase, AlreDexLoginViewModel>() {

    override val viewModel: AlreDexLoginViewModel by viewModels()
    /**
     * Must be assigned before onCreate runs, because onCreate reads its lifecycleObserver; if it
     * is not, an UninitializedPropertyAccessException is thrown.
     */
    override lateinit var navigator2: LoginNavigator

    override fun onLoginSucceeded() {
        // Log event to login screen
        navigator?.handleEvent(UiEvent.LoginButtonClick(viewModel.loginData))

        val model = viewModel
        val username = model.loginData.username
        var valid = false
        // The username must be longer than three characters ("abcd" passes, "abc" fails), and the
        // country code must be neither null nor empty; the email is checked only after both pass.
        if (username != null && username.length > 3 && !TextUtils.isEmpty(model.loginData.countryCode)) {
            if (!model.emailValidator.isValid(model.loginData.email)) {
                postError(R.string.torrinex_blue_error_alredex_login_email, model.errorMessage)
            } else {
                valid = true
            }
        } else {
            postError(R.string.torrinex_blue_error_alredex_login_data, model.errorMessage)
        }
        // Login runs only when every check passed; each failure posts exactly one error and stops
        // here.
        if (valid) {
            viewModel.login(true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.addObserver(navigator2.lifecycleObserver)

        val model = viewModel
        // Both the success and the error callbacks are empty, so the result and any failure are
        // ignored; the disposable is tied to the view model.
        model.addDisposable(model.loginRepository.forEnvironment(model.tokenRepository.environment).subscribe({ }, { }))
        viewModel.integrationRepository.select(Integration.ALREDEX.id)
    }

    override fun showLoadingState() {
        val data = progressLiveData
        // Nothing is observed when progressLiveData is null.
        data?.observe(viewLifecycleOwner, LoginObserver(this, 2))
    }

    override fun showLoginForm() {
        val data = progressLiveData
        data?.observe(viewLifecycleOwner, LoginObserver(this, 1))
        val model = viewModel
        model.addDisposable(model.featureFlags.observeSession()?.subscribe())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The base class stores the integration id
        super.onSaveInstanceState(outState)
        // The username is stored under the EXTRA_USER_EMAIL key; the two country keys match the
        // extras that CountryResultHandler reads.
        outState.putString("EXTRA_USER_EMAIL", viewModel.loginData.username)
        outState.putString("EXTRA_COUNTRY_CODE", viewModel.loginData.countryCode)
        outState.putString("EXTRA_COUNTRY_NAME", viewModel.countryName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupServerButton((binding as AlreDexLoginBindingBase).separator)

        val orgNumEditText: FieldEditTextView = (binding as AlreDexLoginBindingBase).passwordField
        showKeyboard(orgNumEditText)

        viewModel.event.observe(viewLifecycleOwner, LoginObserver(this, 0))
    }

    override fun getLayoutId(): Int = R.layout.blue_fragment_login_alredex

    // Data binding variable id
    override fun getVariableId(): Int = 4

    companion object {
        const val REQUEST_NONE = 0
    }
}
