/*
 * Hosts the onboarding pager shown before login. onCreate may reset the selected integration, then
 * binds the injected TutorialPagerAdapter to the pager with a page callback and a dots indicator,
 * and makes the next button open LoginActivity through the navigator. While resumed,
 * advanceRunnable is scheduled on the main looper after three seconds, and onPause removes it so
 * it does not fire while the activity is paused.
 */
package com.torrinex.blue.login.tutorial

import app.about.AboutNavigator
import app.about.AboutNavigatorImpl
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import app.callbacks.DispatchRunnable
import com.torrinex.blue.expense.R
import app.crashreport.CrashReporter
import app.databinding.OnboardingBinding
import integration.data.Integration
import javax.inject.Inject
import app.navigation.NavigationActions
import app.navigation.NavigationActionsImpl
import app.navigator.NavigatorMarker
import app.navigator.NullNavigator
import onboarding.BaseTutorialActivity
import onboarding.TutorialPageCallback
import app.dorvefen.PayloadsNavigator
import app.dorvefen.PayloadsNavigatorImpl
import app.fragment.TutorialPagerAdapter
import com.torrinex.blue.login.LoginActivity
import adapter.holder.DisposableViewModel

class LoginTutorialActivity : BaseTutorialActivity() {

    companion object {
        const val DEFAULT_SCREEN_TYPE = 0
    }

    @Inject
    lateinit var mAdapter: TutorialPagerAdapter

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    val mainHandler: Handler? by lazy { Handler(mainLooper) }

    // Creates the navigator implementation that matches the requested navigator type
    @JvmField
    val navigator: Lazy<NavigationActions> = lazy {
        when (NavigationActions::class.java) {
            NavigationActions::class.java -> NavigationActionsImpl()
            AboutNavigator::class.java -> AboutNavigatorImpl()
            PayloadsNavigator::class.java -> PayloadsNavigatorImpl()
            NavigatorMarker::class.java -> NullNavigator()
            else -> throw IllegalArgumentException(
                "Tried to create non existing Navigator: " + NavigationActions::class.java.canonicalName
            )
        } as NavigationActions
    }

    /**
     * Created once and reused, so onPause removes the same instance that onResume posted.
     */
    val advanceRunnable: Runnable by lazy { DispatchRunnable(this) }

    private val tutorialViewModel by viewModels<TutorialActivityViewModel>()

    override fun getViewModel(): DisposableViewModel = tutorialViewModel

    override fun getScreenName() = "Tutorial navigator screen"

    override fun getLayoutId() = R.layout.blue_activity_login_tutorial

    override fun getScreenType() = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the integration list flag resource is true, the selection is reset to
        // Integration.UNKNOWN's id before the tutorial shows.
        if (tutorialViewModel.resourceManager.getBoolean(R.bool.blue_feature_flag_integration_list)) {
            tutorialViewModel.mIntegrationManager.select(Integration.UNKNOWN.id);
        }

        (binding as OnboardingBinding).apply {
            pager.adapter = mAdapter
            pager.registerOnPageChangeCallback(
                TutorialPageCallback(pager, this@LoginTutorialActivity)
            )
            // Dots start unclickable; TutorialDragListener can toggle this with drag state.
            dotsIndicator.dotsClickable = false
            dotsIndicator.setViewPager2(pager)
            nextButton.setOnClickListener(this@LoginTutorialActivity::navigateToSelectIntegration)
        }
    }

    private fun navigateToSelectIntegration(v: View) {
        // navigator is created on the first click and reused after; openActivity gets the clicked
        // view's context.
        navigator.value.openActivity(v.context, LoginActivity::class.java)
    }

    override fun onPause() {
        super.onPause()
        mainHandler?.removeCallbacks(advanceRunnable)
    }

    override fun onResume() {
        super.onResume()
        // 3000 ms delay; if the activity pauses first, onPause cancels it.
        mainHandler?.postDelayed(advanceRunnable, 3000L)
    }
}
