package app.camera

import android.graphics.PointF
import android.util.Size
import androidx.camera.core.ImageCaptureException

import androidx.lifecycle.LiveData
import app.base.fragment.readFirstPlane
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import camera.CameraState
import camera.preview.AppCompatCameraPreviewController
import camera3.FlashMode
import camera3.FlashModeMapper
import e0.f_2
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.UseCase


class CameraXController(
    val flashConverter: FlashModeMapper
) : AppCompatCameraPreviewController(), CameraController {
    /**
     * One LiveData is reused for every capture and every result.
     */
    val pictureResult = MutableUniqueEventLiveData<CaptureResult2>()
    /**
     * Null until buildUseCases runs; it is replaced each time that runs.
     */
    var imageCapture: ImageCapture? = null

    override fun focusAt(action: MeteringPointFactory, x: Float, y: Float) {
        action as f_2
        // Map the tap position through the factory's transformation matrix.
        val point = floatArrayOf(x, y)
        val pointF = synchronized(action) {
            val matrix = action.c
            if (matrix == null) {
                f_2.d
            } else {
                // mapPoints overwrites the array in place, so its two entries are read back as the
                // mapped position. With no matrix, the tap coordinates are not used for the focus
                // point.
                matrix.mapPoints(point)
                PointF(point[0], point[1])
            }
        }

        val factory = MeteringPoint(pointF.x, pointF.y, 0.15f, action.a)
        val builder = FocusMeteringAction.a_2(factory, 1)
        builder.d = TimeUnit.SECONDS.toMillis(3L)
        val cameraAction = FocusMeteringAction(builder)

        // Observers always see Ready after TapToFocusStarted. It is posted from the Runnable
        // passed with the focus action, or right away when camera or its control is null.
        cameraState.l(UniqueEvent(CameraState.TapToFocusStarted(x, y)))
        val control = camera?.d()
        control?.b(cameraAction)
            ?.f(Runnable { cameraState.l(UniqueEvent(CameraState.Ready)) }, Executors.newSingleThreadExecutor())
            ?: { cameraState.l(UniqueEvent(CameraState.Ready)) }.invoke()
    }

    override fun isFlashAvailable(): Boolean =
            camera?.b()?.f() ?: false

    override fun setFlashMode(flashMode: FlashMode) {
        // With no capture use case, the mode is dropped, and buildUseCases does not reapply it
        // later.
        imageCapture?.let { capture ->
            val mode = flashConverter.toValue(flashMode)
            // Only 0, 1 and 2 are accepted from the mapper; anything else throws before the
            // capture is changed.
            if (mode != 0 && mode != 1 && mode != 2) {
                throw IllegalArgumentException("Invalid flash mode: $mode")
            }
            synchronized(capture.p) {
                capture.q = mode
                capture.E()
            }
        }
    }

    override fun getPictureResult(): LiveData<UniqueEvent<CaptureResult2>> {
        imageCapture?.D(cameraExecutor, object : ImageCapture.i_2() {
            override fun a(image: ImageProxy) {
                // Rotation is stored as the picture's offset, with kind 0.
                pictureResult.j(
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
                // Closed only on success, after readFirstPlane has read it.
                image.close()
            }

            override fun b(e: ImageCaptureException) {
                pictureResult.j(
                    UniqueEvent<CaptureResult2>(CaptureResult2.PictureCaptureError(e))
                )
            }
        }) ?: pictureResult.j(
            UniqueEvent<CaptureResult2>(
                CaptureResult2.PictureCaptureError(
                    IllegalStateException("Image capture use case is null")
                )
            )
        )
        return pictureResult
    }

    /**
     * Adds a capture use case set to the screen size and current rotation and keeps it in
     * imageCapture for the flash and capture calls.
     */
    public override fun buildUseCases(): ArrayList<UseCase> {
        return super.buildUseCases().apply {
            val builder = ImageCapture.c_2()
            val priority = androidx.camera.core.impl.v_2.w
            builder.a.D(androidx.camera.core.impl.r_2.u, priority, 1)
            builder.a.D(androidx.camera.core.impl.t_2.d, priority, Size(screenWidth, screenHeight))
            builder.a.D(androidx.camera.core.impl.t_2.c, priority, rotation)
            add(builder.c().also { imageCapture = it })
        }
    }
}
