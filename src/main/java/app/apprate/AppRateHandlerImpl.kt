/*
 * Decides whether the app-rating prompt may appear and passes the user's choices on to the rating
 * stores and navigators. shouldShowRate combines remote-config flags and counts with the
 * connectivity check and the upload delay held by postponeStore. postponeRate writes the
 * remote-config dismiss delay into rateStore. openStore and openFeedback only notify the settings
 * of their navigator, and this class keeps no state of its own.
 */
package app.apprate

import app.network.connectivity.ConnectivityChecker
import app.remoteconfig.RemoteConfigController
import app.remoteconfig.RemoteConfigKey.APP_RATE_DISPLAYED_TIMES
import app.remoteconfig.RemoteConfigKey.APP_RATE_DISPLAY_TIMES_LIMIT
import app.remoteconfig.RemoteConfigKey.APP_RATE_ENABLED
import app.remoteconfig.RemoteConfigKey.DISPLAY_APP_RATE_AFTER_DISMISS
import app.remoteconfig.RemoteConfigKey.DISPLAY_APP_RATE_AFTER_UPLOAD
import rating.FeedbackNavigator
import rating.PostponeStore
import rating.RateStore
import rating.StoreNavigator

class AppRateHandlerImpl(
    private val feedbackNavigator: FeedbackNavigator,
    private val storeNavigator: StoreNavigator,
    private val postponeStore: PostponeStore,
    private val rateStore: RateStore,
    private val appSettings: ConnectivityChecker,
    private val preferences: RemoteConfigController
) : AppRateHandler {

    override fun openStore() {
        storeNavigator.settings.onStoreOpened()
    }

    override fun openFeedback() {
        feedbackNavigator.settings.onFeedbackOpened()
    }

    override fun postponeRate() {
        val timeLimit: Long = preferences.getLong(DISPLAY_APP_RATE_AFTER_DISMISS)
        rateStore.settings.setDismissDelay(timeLimit)
    }

    override fun shouldShowRate(): Boolean {
        // The remote-config switch and internet capability are both required; if either fails, the
        // prompt is hidden before any counter is read.
        if (!preferences.isEnabled(APP_RATE_ENABLED) || !appSettings.hasInternetCapability()) {
            return false
        }

        val iterations: Long = preferences.getLong(APP_RATE_DISPLAYED_TIMES)
        val iterationsOfReset: Long = preferences.getLong(APP_RATE_DISPLAY_TIMES_LIMIT)
        // The comparison is inclusive: with 3 displayed times and a limit of 3 the prompt stays
        // hidden, while with 2 it goes on to the delay check.
        if (iterations >= iterationsOfReset) {
            return false
        }

        val timeBeforeReset = preferences.getLong(DISPLAY_APP_RATE_AFTER_UPLOAD)
        return postponeStore.settings.hasUploadDelayPassed(timeBeforeReset)
    }
}
