/*
 * Declares the permission checks and requests that CameraCaptureController implements.
 * registerPermissionLauncher must run before requestPermissionWithCallback can deliver a result,
 * while requestPermission reports back through the host activity.
 */
package app.permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface PermissionRequester {

    fun requestPermission(host: FragmentActivity, permission: InAppPermission)

    fun requestPermissionWithCallback(permission: InAppPermission, callback: (granted: Boolean) -> Unit)

    fun shouldShowRationale(host: FragmentActivity, permission: InAppPermission): Boolean

    fun registerPermissionLauncher(fragment: Fragment)

    fun isPermissionGranted(context: Context, permission: InAppPermission): Boolean

    fun isGrantedResult(results: IntArray): Boolean
}
