package app.activityresult

import activity.result.ResultLauncher
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity


/**
 * Extends ResultLauncher with permission and picker requests; results come back through the
 * callbacks.
 */
interface PermissionRequester : ResultLauncher {
    fun requestPermissions(permissions: Array<String>, callback: (ActivityResult) -> Unit)
    fun showPicker(fragment: FragmentActivity, callback: (ActivityResult) -> Unit)

    /** The camera screen's name for showPicker: where a denied permission is granted by hand. */
    fun showPermissionDialog(fragment: FragmentActivity, callback: (ActivityResult) -> Unit) = showPicker(fragment, callback)
}
