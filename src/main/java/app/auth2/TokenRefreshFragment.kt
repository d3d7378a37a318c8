package app.auth2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.callbacks.ObserverDispatcher
import app.common.UniqueEvent
import com.torrinex.blue.authentication.token.invalid.refresh.TokenRefreshViewModel
import com.torrinex.blue.expense.R
import ui.invalidtoken.InvalidTokenCallbacksB
import ui.invalidtoken.LogoutUserCallback

/**
 * The invalid-token screen's form: the user types the password again to get a new company token,
 * or logs out. The host activity gets the outcome through [tokenUpdateCallback] and the log-out
 * through [logoutUserCallback].
 */
class TokenRefreshFragment : TokenRefreshBaseFragment() {

    lateinit var tokenUpdateCallback: InvalidTokenCallbacksB
    lateinit var logoutUserCallback: LogoutUserCallback

    override val viewModel: TokenRefreshViewModel by viewModels()

    override val trackingName: String
        get() = "TOKEN_REFRESH_SCREEN"

    override fun getLayoutId(): Int = R.layout.fragment_token_refresh

    override fun getVariableId(): Int = 4

    /** The host context must implement both callbacks. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            tokenUpdateCallback = context as InvalidTokenCallbacksB
            logoutUserCallback = context as LogoutUserCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement the invalid token callbacks.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dispatcher = ObserverDispatcher(this)
        viewModel.uiStateEvents.observe(viewLifecycleOwner, Observer { event: UniqueEvent<TokenRefreshState> ->
            when (val state = event.value) {
                // The eye icon: the password stays hidden while the toggle is off.
                is TokenRefreshState.ToggleChanged ->
                    viewModel.uiStateEvents.setValue(UniqueEvent(TokenRefreshState.PasswordVisibilityChange(!state.toggled)))
                // The log-out link logs out like the Loading state does.
                TokenRefreshState.IntentRequested ->
                    viewModel.uiStateEvents.setValue(UniqueEvent(TokenRefreshState.Loading))
                else -> dispatcher.onChanged(event)
            }
        })
    }

    fun showError(@StringRes message: Int) {
        showErrorMessage(message)
    }

    /** Shows (524288) or hides (129) the password, keeping the cursor at its end. */
    fun setPasswordInputType(inputType: Int) {
        binding.tokenInput.inputType = inputType
        binding.tokenInput.setSelection(binding.tokenInput.text?.length ?: 0)
    }
}
