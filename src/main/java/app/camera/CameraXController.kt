/*
 * Adds tap-to-focus, flash control and still capture to the shared preview controller through
 * CameraX. buildUseCases creates the ImageCapture use case and stores it in imageCapture, which
 * setFlashMode and getPictureResult then use; before that, flash changes are only remembered and a
 * capture request posts an error. Results and focus progress reach observers as UniqueEvent values
 * on LiveData.
 */
package app.camera

import android.util.Size
import androidx.camera.core.ImageCaptureException

import androidx.lifecycle.LiveData
import app.base.fragment.readFirstPlane
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import camera.CameraState
import camera.preview.CameraController as AppCompatCameraPreviewController
import camera3.FlashMode
import camera3.FlashModeMapper
import java.util.concurrent.TimeUnit
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.UseCase


class CameraXController(
    val flashConverter: FlashModeMapper
) : AppCompatCameraPreviewController(), CameraController {
    /**
     * One LiveData shared by every capture; each getPictureResult call returns this same instance.
     */
    val pictureResult = MutableUniqueEventLiveData<CaptureResult2>()
    var imageCapture: ImageCapture? = null

    private var selectedFlashMode: FlashMode? = null

    override fun focusAt(action: MeteringPointFactory, x: Float, y: Float) {
        val factory = action.createPoint(x, y)
        // Autofocus only, cancelled automatically after 3 seconds if it has not finished.
        val cameraAction = FocusMeteringAction.Builder(factory, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3L, TimeUnit.SECONDS).build()

        // setValue needs the main thread; the later Ready uses postValue because the listener runs
        // on cameraExecutor.
        cameraState.setValue(UniqueEvent(CameraState.TapToFocusStarted(x, y)))
        // If camera or its control is null, Ready is set at once so the focus cycle still ends.
        val control = camera?.cameraControl
        control?.startFocusAndMetering(cameraAction)
            ?.addListener(Runnable { cameraState.postValue(UniqueEvent(CameraState.Ready)) }, cameraExecutor)
            ?: { cameraState.setValue(UniqueEvent(CameraState.Ready)) }.invoke()
    }

    override fun isFlashAvailable(): Boolean =
            camera?.cameraInfo?.hasFlashUnit() ?: false

    override fun setFlashMode(flashMode: FlashMode) {
        // The mode is kept so that buildUseCases applies it to every new capture use case.
        selectedFlashMode = flashMode
        imageCapture?.let { capture ->
            capture.flashMode = flashConverter.toValue(flashMode)
        }
    }

    override fun getPictureResult(): LiveData<UniqueEvent<CaptureResult2>> {
        // Each call starts a new capture; its outcome arrives later on cameraExecutor via
        // postValue.
        imageCapture?.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // The current rotation fills the offset slot and kind is 0, so toString of this
                // picture falls back to the default form.
                pictureResult.postValue(
                    UniqueEvent<CaptureResult2>(
                        CaptureResult2.PictureCaptured(
                            CameraPicture(
                                readFirstPlane(image),
                                rotation,
                                0
                            )
                        )
                    )
                )
                // The ImageProxy is closed after its bytes are read so its buffer is released.
                image.close()
            }

            override fun onError(e: ImageCaptureException) {
                pictureResult.postValue(
                    UniqueEvent<CaptureResult2>(CaptureResult2.PictureCaptureError(e))
                )
            }
        }) ?: pictureResult.postValue(
            UniqueEvent<CaptureResult2>(
                CaptureResult2.PictureCaptureError(
                    IllegalStateException("Image capture use case is null")
                )
            )
        )
        // When imageCapture is still null, the error event is posted at once instead of starting a
        // capture.
        return pictureResult
    }

    public override fun buildUseCases(): ArrayList<UseCase> {
        return super.buildUseCases().apply {
            val builder = ImageCapture.Builder()
            // Favors capture latency and targets the screen size as resolution.
            builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            builder.setTargetResolution(Size(screenWidth, screenHeight))
            builder.setTargetRotation(rotation)
            selectedFlashMode?.let { builder.setFlashMode(flashConverter.toValue(it)) }
            add(builder.build().also { imageCapture = it })
        }
    }
}
