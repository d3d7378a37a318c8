/*
 * Launches the app's screens from the launcher through NavigatorWitResultImpl, registered on the
 * given ActivityResultRegistry under the ResultLauncher class name. Calls that expect a result
 * build a Bundle of extras and pass an Intent or target class to launch or navigateForResult, so
 * the ActivityResult reaches the given callback. Plain navigation calls go through
 * openWithFlagsAndClear. switchCompany and showReLogin open the same authentication screen with
 * the same extra keys. They differ only in the authentication type and in showReLogin also passing
 * the integration id.
 */
package com.torrinex.blue.launcher.navigation

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import com.torrinex.blue.authentication.AuthenticationNavigationActivity
import com.torrinex.blue.authentication.AuthenticationType
import com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl
import com.torrinex.blue.launcher.BlueMainActivity
import com.torrinex.blue.main.MainAppActivity
import ui.launcher.ResultLauncher

class BlueMainNavigatorImpl(registry: ActivityResultRegistry) :
    NavigatorWitResultImpl(registry, ResultLauncher::class.java.name),
    ResultLauncher {

    override fun launchFilePicker(
        context: FragmentActivity,
        callback: (ActivityResult) -> Unit
    ) {
        val extras = Bundle().apply {
            // The result of the started MainAppActivity comes back to callback through launch.
            // This flag is the only extra set.
            putBoolean("EXTRA_APP_LINK_FLAG", true)
        }
        val intent = Intent(context, MainAppActivity::class.java)
        intent.putExtras(extras)
        launch(intent, callback)
    }

    override fun switchCompany(
        context: FragmentActivity,
        userName: String,
        companyGuid: String,
        callback: (ActivityResult) -> Unit
    ) {
        val extras = Bundle().apply {
            // AUTO_SWITCH is stored as its int type value, so the receiving screen has to read it
            // with getInt.
            putInt("EXTRA_COMPANY_AUTHENTICATION_TYPE", AuthenticationType.AUTO_SWITCH.type)
            putString("EXTRA_USER_EMAIL", userName)
            putString("EXTRA_COMPANY_GUID", companyGuid)
        }
        navigateForResult(context, AuthenticationNavigationActivity::class.java, extras, callback)
    }

    /**
     * Same screen as switchCompany but in RE_LOGIN mode. The integration id is passed along
     * so the login screen can open that integration directly.
     */
    override fun showReLogin(
        context: FragmentActivity,
        integrationId: Int,
        userEmail: String?,
        companyGuid: String,
        callback: (ActivityResult) -> Unit
    ) {
        val extras = Bundle().apply {
            putInt("EXTRA_COMPANY_AUTHENTICATION_TYPE", AuthenticationType.RE_LOGIN.type)
            // Uses the same INTEGRATION_ID and EXTRA_COMPANY_GUID keys that LoginActViewModel
            // reads from its saved state.
            putInt("INTEGRATION_ID", integrationId)
            // userEmail may be null, in which case Bundle.putString stores the key with a null
            // value.
            putString("EXTRA_USER_EMAIL", userEmail)
            putString("EXTRA_COMPANY_GUID", companyGuid)
        }
        navigateForResult(context, AuthenticationNavigationActivity::class.java, extras, callback)
    }

    override fun startActivity(startingActivity: FragmentActivity, destinationClass: Class<*>, flags: Int) {
        // The caller's flags are passed through unchanged, unlike openHome and openStartScreen,
        // which always use FLAG_ACTIVITY_NEW_TASK.
        openWithFlagsAndClear(startingActivity, destinationClass, flags)
    }

    override fun openHome(activity: FragmentActivity) {
        openWithFlagsAndClear(activity, MainAppActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun openStartScreen(activity: FragmentActivity) {
        // A fresh intent carries none of the partner app's extras, so the launcher routes as on a
        // normal start.
        openWithFlagsAndClear(activity, BlueMainActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK)
    }

}
