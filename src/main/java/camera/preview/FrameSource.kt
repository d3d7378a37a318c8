/*
 * Adds a per-frame ByteRecord listener to a preview provider.
 */
package camera.preview

import camera2.PreviewProvider
import bytedata.ByteRecord

interface FrameSource : PreviewProvider {
    fun setFrameListener(listener: (frame: ByteRecord) -> Unit)
}
