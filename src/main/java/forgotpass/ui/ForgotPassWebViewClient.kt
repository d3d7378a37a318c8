/*
 * Ties WebView page loading to the fragment: loading shows on each page start, and the base
 * activity's dialog is dismissed on each page finish.
 */
package forgotpass.ui

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

internal class ForgotPassWebViewClient(private val fragment: ForgotPassFragment)  : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.showLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // If the fragment has no baseActivity, nothing is dismissed.
        fragment.baseActivity?.dismissDialog()
    }
}
