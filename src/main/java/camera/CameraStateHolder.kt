package camera

import app.camera.CameraController

/**
 * Creates the camera controller that a capture screen binds to its preview. Every call gives a new
 * controller.
 */
interface CameraStateHolder {
    fun createController(): CameraController
}
