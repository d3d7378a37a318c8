/*
 * Shows the selected integration's password reset page inside a WebView, with a client that shows
 * and hides a loading indicator around each page load.
 */
package forgotpass.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.AbstractWebViewBinding
import com.torrinex.blue.expense.R
import com.torrinex.blue.login.password.ForgotPassViewModel
import integration.data.Integration

internal class ForgotPassFragment : ForgotPassBaseFragment() {
    override val layoutResId = R.layout.blue_fragment_forgot_pass

    override val titleResId = 4

    override val viewModel: ForgotPassViewModel by viewModels()

    override fun getScreenName(): String = "Forgot password screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be an AbstractWebViewBinding for the layout given by layoutResId.
        binding<AbstractWebViewBinding>().webView.apply {
            settings.javaScriptEnabled = true
            // The client is set before loadUrl so that the very first page start already shows
            // loading and its finish dismisses it.
            webViewClient = ForgotPassWebViewClient(this@ForgotPassFragment)
            // Only EXPENSE_MANAGER and ZENNERA have a reset page. Every other integration falls
            // to the else branch.
            val url = when (Integration.fromId(viewModel.integrationId)) {
                Integration.EXPENSE_MANAGER->
                    "https://accounts.example/forgot"
                Integration.ZENNERA->
                    "https://support.example/password-reset"
                else-> ""
            }
            // The URL comes from the integration id held by the view model, so that id must be set
            // before the view is created.
            loadUrl(url)
        }
    }
}
