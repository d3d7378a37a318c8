/*
 * Handles the activity result of a company switch started from LauncherStateHandler. A successful
 * result that carries a company guid stores it and runs the launch check again; any other outcome
 * sends the user home.
 */
package launcher

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.torrinex.blue.launcher.BlueMainActivity

class CompanySwitchResultHandler(private val activity: BlueMainActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data

        activity.crashReporter.log("onReturnFromAutoCompanySwitch")
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK without this extra, or with no intent at all, falls back to opening
            // home.
            val newCompanyGuid: String? = data?.getStringExtra("EXTRA_COMPANY_GUID")
            if (newCompanyGuid == null) {
                activity.navigator.openHome(activity)
            } else {
                activity.viewModel.run {
                    userRepository.saveCompanyIdentification(newCompanyGuid)
                    checkLaunchState()
                }
                activity.registerMainAppResult()
            }
        } else {
            activity.navigator.openHome(activity)
        }
    }

}
