/*
 * Shows the screen for a stored session token that no longer works, hosting a token-refresh or
 * revoked-connection fragment picked from the selected integration. onCreate draws the window
 * behind the system bars and places the fragment in content_holder. It then tracks the expiry
 * event and, on a fresh start only, hides the fragment container until a reveal listener centred
 * on the display runs. onRetry and onLogout work through the view model's logout controller and
 * session provider, while navigateToLogin and the force-logout deep link in onNewIntent both open
 * the login tutorial. onSuccess logs and starts observing liveData, and onFailure logs, takes
 * focus, shows the content and animates it in.
 */
package com.torrinex.blue.authentication.token.invalid

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import app.about.AboutNavigator
import app.about.AboutNavigatorImpl
import app.analytics.UiEvent
import app.callbacks.EventTracker
import app.callbacks.ObserverDispatcher
import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import com.torrinex.blue.domain.token.model.LoginType
import com.torrinex.blue.expense.R
import com.torrinex.blue.login.tutorial.LoginTutorialActivity
import app.ui.fragment.RevokedConnectTokenFragment
import integration.data.Integration
import invalidtoken.ActivityLayoutListener
import invalidtoken.InvalidTokenBaseActivity
import invalidtoken.InvalidTokenHost
import invalidtoken.InvalidTokenListener
import ui.invalidtoken.RevealOnLayoutListener
import app.navigation.NavigationActions
import app.navigation.NavigationActionsImpl
import app.navigator.NavigatorMarker
import app.navigator.NullNavigator
import app.dorvefen.PayloadsNavigator
import app.dorvefen.PayloadsNavigatorImpl
import app.auth2.TokenRefreshFragment

class InvalidTokenActivity : InvalidTokenBaseActivity(), InvalidTokenListener, InvalidTokenHost {

    /**
     * Built on first access through getNavigator, so NavigatorFactory runs at most once for each
     * activity instance.
     */
    private val navigator: Lazy<NavigationActions> = lazy { NavigatorFactory.create(NavigationActions::class.java) }
    private val viewModel: Lazy<InvalidTokenViewModel> = viewModels()

    /**
     * When signed in, this opens the forced-logout URL in a custom tab, logs out through the
     * controller and subscribes to the session stream; otherwise it goes straight to login.
     */
    override fun onRetry() {
        if (getViewModel().tokenNavigator.isSignedIn()) {
            getNavigator().openCustomTab(this, getViewModel().tokenNavigator.getLogoutUrl(LoginType.FORCE))
            val model = getViewModel()
            model.tokenNavigator.logout()
            // The subscription is handed to the view model rather than kept by the activity, and
            // no success or error handler is given.
            model.addDisposable(model.tokenNavigator.observeSession().subscribe())
        } else {
            navigateToLogin()
        }
    }

    override fun onLogout() {
        val model = getViewModel()
        // Subscribes to the session completable with no handlers; the Disposable goes to the view
        // model.
        model.addDisposable(model.tokenRepository.getCompletable().subscribe())
    }

    override fun getNavigationType(): Int {
        return 4
    }

    override fun getScreenName(): String {
        return "INVALID_TOKEN_SCREEN"
    }

    fun getNavigator(): NavigationActions {
        return navigator.value
    }

    override fun getViewModel(): InvalidTokenViewModel {
        return viewModel.value
    }

    /**
     * Logs the logout-button event before opening the login tutorial through openAndClearTask.
     */
    fun navigateToLogin() {
        eventSink.handleEvent(UiEvent.GenericEvent("click_token_refresh_logout_button"))
        getNavigator().openAndClearTask(this, LoginTutorialActivity::class.java)
    }

    /**
     * super is never called, so Back does not close this screen; it only shows a long snackbar,
     * and only when the root view exists.
     */
    override fun onBackPressed() {
        binding.root?.let {
            Snackbar.make(it, R.string.torrinex_blue_refresh_token_back_button_pressed_text, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Lay the content out behind the system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The window is configured before super.onCreate runs.
        super.onCreate(savedInstanceState)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(ActivityLayoutListener(this))
        val selectedItem = getViewModel().integrationManager.getSelectedItem();
        // The when is an expression over the Integration enum with no else branch, so every enum
        // value must be handled here. UNKNOWN aborts creation with an InternalAppException.
        val fragment = when (selectedItem) {
            Integration.ADMINISTRATION,
            Integration.MELVIDOR,
            Integration.DRAVOTIX,
            Integration.EXPENSE_MANAGER,
            Integration.ACCOUNTVIEW,
            Integration.ZENNERA,
            Integration.SEVERA,
            Integration.PROJECT_MANAGEMENT,
            Integration.ALREDEX -> {
                TokenRefreshFragment()
            }
            Integration.GALNOLIX -> {
                RevokedConnectTokenFragment()
            }
            Integration.UNKNOWN -> throw InternalAppException(InternalAppError.INVALID_INTEGRATION)
        }

        // Runs on every onCreate, including after recreation, so the fragment is replaced each
        // time.
        replaceFragment(fragment, R.id.content_holder)
        EventTracker.trackEvent("refresh_token_expired", eventSink)
        // The reveal setup runs only on first creation, so a restored screen is not hidden and
        // revealed again.
        if (savedInstanceState == null) {
            val container = binding.fragmentContainer
            // Uses the centre of the whole display, not of the container; for example, a 1080 by
            // 2400 display gives cx 540 and cy 1200.
            val cx = Resources.getSystem().displayMetrics.widthPixels / 2
            val cy = Resources.getSystem().displayMetrics.heightPixels / 2
            // Stays invisible until the reveal listener acts after a layout pass.
            container.visibility = View.INVISIBLE
            val viewTreeObserver: ViewTreeObserver = container.viewTreeObserver
            // A dead observer cannot take listeners, so the reveal is only registered while it is
            // alive.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(
                    RevealOnLayoutListener(
                        this,
                        container,
                        cx, cy
                    )
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or null data is ignored, and so is any URI whose text does not contain the
        // force-logout link.
        intent?.data?.let {
            if (it.toString().contains("exampleapp://connect-logout-force")) {
                navigateToLogin()
            }
        }
    }

    override fun getLayoutResId() = R.layout.activity_invalid_token

    override fun onSuccess() {
        eventSink.handleEvent(UiEvent.GenericEvent("refresh_token_updated"))
        // With a null liveData nothing is observed, and each call adds a further
        // ObserverDispatcher.
        liveData?.observe(this, ObserverDispatcher(this))
    }

    override fun onFailure() {
        eventSink.handleEvent(UiEvent.GenericEvent("click_token_refresh_button"))
        // The root is made focusable and takes focus before the content is shown and animated.
        binding.root.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        showContent()

        animateEntrance()
    }

    /**
     * Maps a requested interface class to a new implementation. The cast to T is unchecked, so
     * each branch must return a type matching its key, and any other class throws
     * IllegalArgumentException naming it.
     */
    private object NavigatorFactory {
        @Suppress("UNCHECKED_CAST")
        fun <T> create(clazz: Class<T>): T {
            return when {
                clazz == NavigationActions::class.java -> NavigationActionsImpl()
                clazz == AboutNavigator::class.java -> AboutNavigatorImpl()
                clazz == PayloadsNavigator::class.java -> PayloadsNavigatorImpl()
                clazz == NavigatorMarker::class.java -> NullNavigator()
                else -> throw IllegalArgumentException(
                    "Tried to create non existing Navigator: ${clazz.canonicalName}")
            } as T
        }
    }

    companion object {
        private const val INITIAL_ZERO = 0
    }
}
