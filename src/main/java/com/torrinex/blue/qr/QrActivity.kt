/*
 * Shows a full-screen camera preview for QR scanning once the camera permission is available.
 * onCreate first lays the window out behind the system bars. It then either starts the camera work
 * at once, if the permission is already granted, or asks for the permission.
 * onRequestPermissionsResult takes the answer and either starts the same work or closes the screen
 * with a message. Both paths post the start to the camera view rather than running it directly.
 */
package com.torrinex.blue.qr

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import app.callbacks.DispatchRunnable
import camera.CameraStateHolder
import com.torrinex.blue.expense.R
import app.crashreport.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CameraPreviewBinding
import javax.inject.Inject
import app.permission.InAppPermission
import app.permission.PermissionRequester
import camera2.PreviewProvider as CameraPreview
import base.BaseActivity
import app.camera.CameraController

/**
 * Activity that scans QR codes with the camera once the camera permission is granted.
 */
@AndroidEntryPoint
class QrActivity : BaseActivity() {

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val DEFAULT_CODE: Int = Activity.RESULT_CANCELED
    }

    override val viewModel: QrScanViewModel by viewModels()

    override val activityLayout: Int get() = R.layout.blue_activity_qr_camera

    override val presenter: String get() = "QrCode scan screen"

    override val desiredBackground: Int get() = 4

    @Inject
    lateinit var permissionHandler: PermissionRequester

    @Inject
    lateinit var permissionHelper: CameraStateHolder

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var viewModelDelegate: CameraPreview

    /** The camera factory under the name the camera start uses. */
    val cameraXControllerFactory: CameraStateHolder
        get() = permissionHelper

    /** The camera bound to the preview; set when the camera starts. */
    lateinit var cameraController: CameraController


    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 30 and later, setDecorFitsSystemWindows(false) lets content draw behind the
        // system bars; older versions get a similar layout from the deprecated fullscreen flags in
        // the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
        super.onCreate(savedInstanceState)
        val permission = InAppPermission.CAMERA
        // Posting to cameraView runs the DispatchRunnable on the main thread after the view is
        // attached; the cast requires the layout's binding to be a CameraPreviewBinding, otherwise
        // it throws.
        if (permissionHandler.isPermissionGranted(this, permission)) (binding as CameraPreviewBinding).cameraView.post(DispatchRunnable(this))
        else permissionHandler.requestPermission(this, permission)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val requestedPermissionCode = InAppPermission.CAMERA.permissionCode
        // Results for any other request code are left to the base class through the super call
        // above.
        if (requestCode == requestedPermissionCode) {
            if (permissionHandler.isGrantedResult(grantResults)) (binding as CameraPreviewBinding).cameraView.post(DispatchRunnable(this))
            else {
                // Without the camera this screen has nothing to show, so a denial shows a long
                // toast and closes the activity.
                Toast.makeText(this, R.string.torrinex_blue_error_missing_permission, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }
}
