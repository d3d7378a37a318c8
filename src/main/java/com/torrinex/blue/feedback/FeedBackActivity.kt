/*
 * Shows the feedback page in a web view with JavaScript turned on. On creation, the binding is set
 * up and the web view is given a FeedbackWebViewClient. It then loads the address built by the
 * view model's text provider for the device's default locale.
 */
package com.torrinex.blue.feedback

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import base.BaseActivity
import base.FeedbackWebViewClient
import com.torrinex.blue.expense.R
import app.databinding.WebViewBinding
import java.util.Locale

internal class FeedBackActivity : BaseActivity() {

    override val viewModel: FeedbackViewModel by viewModels()

    override val activityLayout = R.layout.blue_activity_feedback

    override val presenter = "Feedback screen"

    override val desiredBackground = 4

    /**
     * Stops any page load still running before the activity finishes, so that no load goes on
     * after the screen closes.
     */
    override fun finish() {
        (binding as WebViewBinding).webView.stopLoading()
        super.finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        with((binding as WebViewBinding).webView) {
            settings.javaScriptEnabled = true
            webViewClient = FeedbackWebViewClient(this@FeedBackActivity)
            loadUrl(viewModel.feedbackUrlProvider.buildFeedbackText(Locale.getDefault()))
        }
    }
}
