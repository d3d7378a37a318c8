/*
 * Reports camera dismissal to the host callback for any activity result, ignoring its contents.
 */
package app.camera2

import androidx.activity.result.ActivityResult
class CameraBackHandler(val fragment: CameraCaptureFragment) : Function1<ActivityResult, Unit> {
    override fun invoke(it: ActivityResult) {
        fragment.cameraFragmentCallBack.onCameraDismissed()
    }
}
