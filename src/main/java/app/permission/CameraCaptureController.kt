/*
 * Checks and requests Android runtime permissions by two routes. requestPermission asks through
 * the activity with the enum's request code, so the host activity receives the result and can pass
 * it to isGrantedResult. requestPermissionWithCallback uses a launcher that
 * registerPermissionLauncher set up, and hands the boolean outcome to the stored callback.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class CameraCaptureController : PermissionRequester {

    /**
     * This stays null until registerPermissionLauncher runs; while it is null,
     * requestPermissionWithCallback launches nothing and its callback is never called.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Only the latest callback is held, so a new request replaces one that is still pending.
     */
    private var permissionCallback: ((granted: Boolean) -> Unit)? = null

    override fun requestPermission(host: FragmentActivity, permission: InAppPermission) {
        host.requestPermissions(arrayOf(permission.permissionName), permission.permissionCode)
    }

    override fun requestPermissionWithCallback(permission: InAppPermission, callback: (granted: Boolean) -> Unit) {
        permissionCallback = callback
        permissionLauncher?.launch(permission.permissionName)
    }

    override fun shouldShowRationale(host: FragmentActivity, permission: InAppPermission): Boolean =
            host.shouldShowRequestPermissionRationale(permission.permissionName)

    override fun registerPermissionLauncher(fragment: Fragment) {
        val permissionContract = RequestPermissionContract()
        permissionLauncher = fragment.registerForActivityResult(permissionContract, ::onPermissionResult)
    }

    private fun onPermissionResult(granted: Boolean) {
        permissionCallback?.invoke(granted)
    }

    override fun isPermissionGranted(context: Context, permission: InAppPermission) =
            ContextCompat.checkSelfPermission(
                    context,
                    permission.permissionName
            ) == PackageManager.PERMISSION_GRANTED

    /**
     * An empty array counts as denied, and only the first entry is read.
     */
    override fun isGrantedResult(results: IntArray) = results.isNotEmpty() && results[0] == PackageManager.PERMISSION_GRANTED
}
