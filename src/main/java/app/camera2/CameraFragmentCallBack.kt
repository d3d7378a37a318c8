/*
 * Host contract that CameraCaptureFragment requires its activity to implement.
 */
package app.camera2

interface CameraFragmentCallBack {

    fun onCameraReady()

    fun onCameraDismissed()

}
