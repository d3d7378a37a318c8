/*
 * Handles the result of the re-login screen opened by LauncherStateHandler.
 */
package launcher

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.torrinex.blue.launcher.BlueMainActivity

class LoginResultHandler(private val activity: BlueMainActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val resultCode = result.resultCode

        activity.crashReporter.log("onReturnFromLogin")
        if (resultCode == Activity.RESULT_OK) {
            activity.viewModel.checkLaunchState()
            activity.registerMainAppResult()
        } else {
            // Any non-OK result opens home only when the app-open controller reports isHandled;
            // otherwise this handler does nothing.
            if (activity.mAppOpenController.isHandled()) {
                activity.navigator.openHome(activity)
            }
        }
    }

}
