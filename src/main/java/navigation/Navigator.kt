package navigation

import activity.result.ResultLauncher
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import integration.data.Integration

/**
 * Navigation of the main screen: the drawer's destinations, results of the screens it starts for
 * a result, and the way back out of the app.
 */
interface Navigator : ResultLauncher {

    /** The navigator that routes on behalf of the main screen. */
    fun getRouter(): Navigator = this

    fun startActivity(source: Context, destination: Class<*>) = openActivity(source, destination)

    fun startActivityForResult(
        source: FragmentActivity,
        destination: Class<*>,
        callback: (ActivityResult) -> Unit
    ) = openForResult(source, destination, callback)

    /**
     * Opens the flow that adds companies: the Connect flow for Connect logins, otherwise the
     * credentials form.
     */
    fun startAddCompany(isConnectLogin: Boolean, source: FragmentActivity, callback: (ActivityResult) -> Unit)

    /** Opens the archive screen of the integration. */
    fun openArchive(context: Context, integration: Integration)

    /** Opens the logout page in a Custom Tab, or in a browser when no Custom Tab can be shown. */
    fun openLogoutPage(source: Context, url: String) {
        if (!openCustomTab(source, url)) {
            source.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /** Closes the screen, handing its result to the app that started it. */
    fun returnToCaller(source: FragmentActivity) = finish(source)

    /** Starts [destination] in place of every screen of the task. */
    fun restartWith(source: FragmentActivity, destination: Class<*>) = openAndClearTask(source, destination)
}
