package com.torrinex.blue.camera.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import app.activityresult.PermissionRequester
import com.torrinex.blue.base.navigation.result.NavigatorWitResultImpl

/**
 * Navigation of the camera screen: the document picker of the gallery import and the app's system
 * settings page, where a permission that can no longer be requested is granted by hand. Results
 * come back to the callback of the latest launch.
 */
class CameraNavigatorImpl(registry: ActivityResultRegistry) :
    NavigatorWitResultImpl(registry, PermissionRequester::class.java.name), PermissionRequester {

    /** Opens the system picker for a document of one of the given MIME types. */
    override fun requestPermissions(permissions: Array<String>, callback: (ActivityResult) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, permissions)
        launch(intent, callback)
    }

    /** Opens the app's page in the system settings; any return counts as a result. */
    override fun showPicker(fragment: FragmentActivity, callback: (ActivityResult) -> Unit) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", fragment.packageName, null))
        launch(intent, callback)
    }
}
