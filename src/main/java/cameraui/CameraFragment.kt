package cameraui

import android.view.View
import app.camera2.CameraCaptureFragment
import app.databinding.CameraCaptureBinding
import com.torrinex.blue.camera.capture.CameraCaptureViewModel

/**
 * The camera screen as the home of the main screen. It is the capture screen under its own class,
 * so the main screen tells it apart from a capture screen opened on top of it.
 */
class CameraFragment : CameraCaptureFragment() {

    val captureViewModel: CameraCaptureViewModel
        get() = viewModel

    /** The home always shows the camera layout. */
    override val binding: CameraCaptureBinding
        get() = super.binding as CameraCaptureBinding

    /** The flash icon of the camera menu, null until the menu is built. */
    val primaryIconView: View?
        get() = flashIcon

    /** The gallery icon of the camera menu, null until the menu is built. */
    val secondaryIconView: View?
        get() = galleryIcon
}
