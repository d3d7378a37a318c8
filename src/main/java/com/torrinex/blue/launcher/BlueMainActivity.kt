/*
 * Launcher activity. On creation, it registers the navigator's lifecycle observer, makes sure an
 * integration is selected and fetches remote config. It then hands the launch intent, with that
 * integration, to the app-open handler. All lateinit collaborators must be assigned before
 * onCreate runs, or reading them throws. Finishing disposes the view model's subscriptions before
 * the base finish runs.
 */
package com.torrinex.blue.launcher

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import app.analytics.EventSink
import app.analytics.UiEvent
import app.crashreport.CrashReporter
import integration.data.Integration
import launcher.BaseLauncherActivity
import launcher.LauncherStateHandler
import app.linking.LinkingHandler
import ui.launcher.ResultLauncher
import app.remoteconfig.RemoteConfigController

class BlueMainActivity : BaseLauncherActivity() {

    lateinit var mAppOpenController: LinkingHandler

    lateinit var mRemoteConfigController: RemoteConfigController

    val viewModel: LauncherViewModel by viewModels()

    lateinit var logger: EventSink

    lateinit var navigator: ResultLauncher

    lateinit var crashReporter: CrashReporter

    fun registerMainAppResult() {
        navigator.launchFilePicker(this) { result ->
            crashReporter.log("onReturnFromMainApp")
            // Only a successful result is passed back to this activity's caller. Otherwise the
            // result stays at Android's default of canceled. Either way, navigator.finish is
            // called afterward.
            if (result.resultCode == Activity.RESULT_OK) setResult(Activity.RESULT_OK)
            navigator.finish(this)
        }
    }

    override fun finish() {
        viewModel.dispose()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first, so the navigator's observer is attached before any other launch step
        // runs.
        lifecycle.addObserver(navigator.lifecycleObserver)
        // Resolve the integration before it is handed to the app open handling below
        if (viewModel.integrationManager.selectedItem == Integration.UNKNOWN) {
            viewModel.integrationManager.refresh()
        }
        mRemoteConfigController.fetchAndActivate()
        mAppOpenController.handle(
            intent,
            viewModel.integrationManager.selectedItem,
            LauncherStateHandler(this)
        )
        logger.handleEvent(UiEvent.NoOp)
    }

    companion object {

        const val INITIAL_VALUE = 0

    }
}
