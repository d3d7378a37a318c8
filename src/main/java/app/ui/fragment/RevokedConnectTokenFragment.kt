/*
 * Screen shown for a revoked connect token; as soon as its view is created, it asks the host to
 * log the user out. The host context must implement LogoutUserCallback, or onAttach throws
 * ClassCastException. revokedEvents is observed on the view lifecycle before the logout call, and
 * both steps repeat whenever the view is recreated.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.callbacks.ObserverDispatcher
import com.torrinex.blue.authentication.token.invalid.connect.RevokedConnectTokenViewModel
import com.torrinex.blue.expense.R
import ui.invalidtoken.LogoutUserCallback
import app.databinding.RevokedTokenBinding

class RevokedConnectTokenFragment : InjectableFragment<RevokedTokenBinding, RevokedConnectTokenViewModel>() {
    lateinit var logoutUserCallback: LogoutUserCallback
    override val viewModel : RevokedConnectTokenViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            logoutUserCallback = context as LogoutUserCallback
        } catch (e: ClassCastException) {
            println(e.toString())
            throw ClassCastException("$context must implement LogoutUserCallback interface.")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.revokedEvents.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // Runs on every view creation, not once per fragment instance.
        logoutUserCallback.onLogout()
    }

    override fun getVariableId(): Int = 4
    override fun getLayoutId(): Int = R.layout.fragment_revoked_connect_token
    override val trackingName: String = "REVOKED_CONNECT_TOKEN_SCREEN"
}
