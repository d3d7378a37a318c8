/*
 * Shows the token revoke dialog, bound to a Hilt-provided view model, and reacts to revoke
 * results. After the view is created it observes the view model's revoke results for the view's
 * lifetime through an ObserverDispatcher that is given this fragment. Both show methods toast a
 * message, notify the feedback callback if one is set, then dismiss.
 */
package app.tokenrevoke

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import app.callbacks.ObserverDispatcher
import com.torrinex.blue.authentication.token.revoke.TokenRevokeViewModel
import com.torrinex.blue.expense.R
import app.databinding.TokenRevokeBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.dialog.feedback.FeedbackDialog

@AndroidEntryPoint
class TokenRevokeFragment : HiltBindingFragment<TokenRevokeBinding, TokenRevokeViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.fragment_token_revoke

    @get:JvmName("tokenRevokeViewModel")
    val viewModel: TokenRevokeViewModel by viewModels()

    public override fun getViewModel() = viewModel

    /** The dialog's views (the revoke options). */
    fun getViewBinding(): TokenRevokeBinding = binding

    // Data binding variable id used for the view model
    override fun getVariableId() = 4

    var callback: FeedbackDialog? = null

    /**
     * The toast uses the fragment's current context, so this must run while the fragment is
     * attached; the callback runs before dismiss.
     */
    fun showErrorAndDismiss(@StringRes msg: Int) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        callback?.completeWithSuccess()
        dismiss()
    }

    /** Shows that the chosen token was invalidated and closes the dialog. */
    fun showRevokedMessage(@StringRes msg: Int) = showErrorAndDismiss(msg)

    override fun onStart() {
        super.onStart()
        // Sets the dialog window to full width and content height each time the fragment starts;
        // with no dialog or window nothing changes.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner stops delivery when the view is destroyed, even if the fragment
        // itself lives on.
        viewModel.revokeResults.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this)
        )
    }
}
