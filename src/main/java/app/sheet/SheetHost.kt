/*
 * Host contract that launches for results, shows or hides a sheet with its ActivityResult returned
 * through a callback, and opens an integration.
 */
package app.sheet

import activity.result.ResultLauncher
import android.content.Context

import integration.data.Integration
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity

interface SheetHost : ResultLauncher {

    fun showSheet(show: Boolean, fm: FragmentActivity, callback: (ActivityResult) -> Unit)
    fun openIntegration(context: Context, integration: Integration)

}
