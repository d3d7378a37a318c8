package app.camera2

import androidx.activity.result.a_2

class CameraBackHandler(val fragment: CameraCaptureFragment) : Function1<a_2, Unit> {
    /**
     * Any invocation reports dismissal, and the argument is ignored.
     */
    override fun invoke(it: a_2) {
        fragment.cameraFragmentCallBack.onCameraDismissed()
    }
}
