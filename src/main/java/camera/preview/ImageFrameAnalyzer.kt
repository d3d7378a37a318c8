/*
 * Converts each analysis frame into a ByteRecord (size, rotation, first-plane bytes) and hands it
 * to the current listener.
 */
package camera.preview

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.base.fragment.readFirstPlane
import bytedata.ByteRecord

class ImageFrameAnalyzer(private val rotationDegrees: Int) : ImageAnalysis.Analyzer {

    var listener: ((ByteRecord) -> Unit)? = null

    /**
     * The frame is closed on every path, so CameraX can deliver the next one; without a listener
     * it is closed unread.
     */
    override fun analyze(image: ImageProxy) {
        val l = listener
        if (l == null) {
            image.close()
            return
        }
        val bytes = image.readFirstPlane()
        l.invoke(
            ByteRecord(
                image.width,
                image.height,
                rotationDegrees,
                bytes
            )
        )
        image.close()
    }
}
