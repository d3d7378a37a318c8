package cameraui

import app.camera2.CameraFragmentCallBack

/**
 * What the activity that shows the camera home implements: the camera screen calls it when the
 * camera is ready and when it is dismissed.
 */
interface CameraListener : CameraFragmentCallBack
