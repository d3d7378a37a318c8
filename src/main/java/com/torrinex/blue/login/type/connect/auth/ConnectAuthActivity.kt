/*
 * Shows the Connect login page in a WebView whose cache, history, session cookies and web storage
 * are cleared before the page loads. ConnectAuthWebClient is given this activity. finishWithResult
 * ends it with result 512 and returns the code and state as extras. Leaving by the toolbar home
 * button or by back sets result 514 with no data.
 */
package com.torrinex.blue.login.type.connect.auth

import adapter.holder.DisposableViewModel
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.activity.viewModels
import com.torrinex.blue.expense.R
import app.connect.ConnectAuthWebClient
import connect.ConnectBaseActivity
import app.databinding.WebViewActBinding as ActivityConnectAuthBinding

class ConnectAuthActivity : ConnectBaseActivity() {
    private val viewModel by viewModels<ConnectAuthViewModel>()

    override fun getViewModel(): DisposableViewModel = viewModel

    override fun getTrackingName(): String = "AUTH_CONNECT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is cast to the web view binding at each use, so the layout from getLayoutResId
        // must produce that binding type, or the cast throws ClassCastException.
        setSupportActionBar((binding as ActivityConnectAuthBinding).toolbar)
        (binding as ActivityConnectAuthBinding).webView.settings.javaScriptEnabled = true

        (binding as ActivityConnectAuthBinding).webView.apply {
            // This clearing runs before the client is set and the URL loads. removeSessionCookies
            // leaves persistent cookies in place, and flush writes the cookie change to storage.
            clearCache(true)
            clearHistory()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookies(null)
            cookieManager.flush()
            WebStorage.getInstance().deleteAllData()
        }
        (binding as ActivityConnectAuthBinding).webView.webViewClient = ConnectAuthWebClient(this)
        (binding as ActivityConnectAuthBinding).webView.loadUrl(viewModel.authUrl)
    }

    override fun getLayoutResId(): Int = R.layout.activity_connect_auth

    override fun getBindingVariableId(): Int = 0

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Same result code as onBackPressed, so both ways out report alike and carry no
                // auth code.
                setResult(514)
                finish()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        setResult(514)
        finish()
    }

    companion object {
        const val defaultResult = 0

        /**
         * Both extras are put even when code or state is null.
         */
        fun finishWithResult(activity: ConnectAuthActivity, code: String?, state: String?) {
            val returnIntent = Intent().apply {
                putExtra("EXTRA_CONNECT_AUTH_CODE", code)
                putExtra("EXTRA_CONNECT_AUTH_STATE", state)
            }
            activity.setResult(512, returnIntent)
            activity.finish()
        }
    }
}
