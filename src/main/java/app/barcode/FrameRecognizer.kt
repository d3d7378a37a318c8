/*
 * Declares a component that takes image frames and publishes the recognized text as LiveData.
 */
package app.barcode

import androidx.lifecycle.LiveData
import bytedata.ByteRecord

interface FrameRecognizer {
    fun process(imageFrame: ByteRecord)
    val result: LiveData<String>
}
