package camera

import app.camera.CameraController
import app.camera.CameraXController
import camera3.FlashModeMapper

/**
 * Gives the capture screens a CameraX controller with the app's flash-mode mapping.
 */
class CameraXControllerFactory(private val flashModeMapper: FlashModeMapper) : CameraStateHolder {

    override fun createController(): CameraController = CameraXController(flashModeMapper)
}
