package app.connect

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.WebViewActBinding
import com.torrinex.blue.login.type.connect.auth.ConnectAuthActivity

/**
 * The page callbacks cast activity.binding to WebViewActBinding, so the activity must use that
 * binding or they throw ClassCastException.
 */
class ConnectAuthWebClient(val activity: ConnectAuthActivity) :
    WebViewClient() {

    /**
     * Hide the loading spinner when the page has finished loading.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        (activity.binding as WebViewActBinding).progressBar.visibility = View.INVISIBLE
        super.onPageFinished(view, url)
    }

    /**
     * Show the loading spinner when the page starts to load.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        (activity.binding as WebViewActBinding).progressBar.visibility = View.VISIBLE
        super.onPageStarted(view, url, favicon)
    }

    /**
     * When the host cannot be resolved the activity finishes with result 515,
     * any other error is handled by the default implementation.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (error != null) {
            // Only a failed host lookup ends the login, with result 515. Any other error goes to
            // the default handling and the activity stays open.
            if (error.errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                activity.setResult(515)
                activity.finish()
            } else {
                super.onReceivedError(view, request, error)
            }
        } else {
            super.onReceivedError(view, request, error)
        }
    }

    /**
     * Intercepts the connect login redirect and finishes the activity with its result.
     * @return true if the url contains the redirect uri, else false to ignore.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The redirect is matched by substring, so the scheme anywhere in the URL counts.
        // Returning true stops the WebView from loading it.
        return if (request != null && request.url.toString().contains("exampleapp://connect-login")) {
            val code = request.url.getQueryParameter("code")
            val state = request.url.getQueryParameter("state")

            // Both code and state must be non-blank. Otherwise the activity finishes with result
            // 513.
            val success = !code.isNullOrBlank() && !state.isNullOrBlank()

            if(success) {
                ConnectAuthActivity.finishWithResult(activity, code!!, state!!)
            } else {
                activity.setResult(513)
                activity.finish()
            }

            true
        } else {
            false
        }
    }

    /**
     * Intercepts the connect login redirect and finishes the activity with its result.
     * @return true if the url contains the redirect uri, else false to ignore.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (url != null && url.contains("exampleapp://connect-login")) {
            val uri = Uri.parse(url)

            val code = uri.getQueryParameter("code")
            val state = uri.getQueryParameter("state")

            val success = !code.isNullOrBlank() && !state.isNullOrBlank()

            if(success) {
                ConnectAuthActivity.finishWithResult(activity, code!!, state!!)
            } else {
                activity.setResult(513)
                activity.finish()
            }

            true
        } else {
            false
        }
    }
}
