/*
 * Camera operations used on top of frame delivery: tap-to-focus at a point, flash availability and
 * mode, and still-picture results.
 */
package app.camera

import androidx.lifecycle.LiveData
import app.common.UniqueEvent
import camera.preview.FrameSource
import camera3.FlashMode
import androidx.camera.core.MeteringPointFactory

interface CameraController : FrameSource {
    fun focusAt(action: MeteringPointFactory, x: Float, y: Float)
    fun isFlashAvailable(): Boolean
    fun setFlashMode(flashMode: FlashMode)
    fun getPictureResult(): LiveData<UniqueEvent<CaptureResult2>>
}
