package ui.launcher

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

/**
 * Starts screens and hands the ActivityResult to the given callback.
 */
interface ResultLauncher : activity.result.ResultLauncher {

    fun launchFilePicker(
        fragment: FragmentActivity, callback: (ActivityResult) -> Unit
    )

    fun switchCompany(
        previousActivity: FragmentActivity, userName: String,
        guid: String, callback: (ActivityResult) -> Unit
    )

    /**
     * Like switchCompany, but also takes the integration id of the app that asked for the login.
     */
    fun showReLogin(
        previousActivity: FragmentActivity, appId: Int,
        userName: String?, guid: String, callback: (ActivityResult) -> Unit
    )

    /**
     * Starts [destinationClass] with [flags] and closes the launcher.
     */
    fun startActivity(startingActivity: FragmentActivity, destinationClass: Class<*>, flags: Int)

    /** Opens the main screen and closes the launcher. */
    fun openHome(activity: FragmentActivity)

    /** Starts the app again from its launcher, without the app-link extras. */
    fun openStartScreen(activity: FragmentActivity)
}
