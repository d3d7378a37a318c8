package app.activityresult

import activity.result.ResultLauncher
import androidx.activity.result.a_2
import androidx.fragment.app.t_2

/**
 * Extends ResultLauncher with permission and picker requests; results come back through the
 * callbacks.
 */
interface PermissionRequester : ResultLauncher {
    fun requestPermissions(permissions: Array<String>, callback: (a_2) -> Unit)
    fun showPicker(fragment: t_2, callback: (a_2) -> Unit)
}
