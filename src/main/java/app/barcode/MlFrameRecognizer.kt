/*
 * Feeds camera frames to an ML Kit BarcodeScanner one at a time and exposes results through
 * LiveData. The synchronized process sets the processing flag and starts recognize, and while the
 * flag stays set any further frames are ignored. recognize wraps the frame bytes as an NV21
 * InputImage and registers BarcodeListCallback objects, built with this recognizer, as the success
 * and failure listeners.
 */
package app.barcode

import android.graphics.ImageFormat
import androidx.lifecycle.LiveData

import bytedata.ByteRecord
import com.google.mlkit.vision.common.InputImage
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.BarcodeScanner

class MlFrameRecognizer(
    val client: BarcodeScanner
) : FrameRecognizer {

    @JvmField
    val resultLiveData = MutableLiveData<String>()

    @Volatile
    @JvmField
    var processing = false

    override val result: LiveData<String>
        get() = resultLiveData

    @Synchronized
    override fun process(imageFrame: ByteRecord) {
        // Frames that arrive during a scan are dropped, not queued.
        if (!processing) {
            processing = true
            recognize(imageFrame)
        }
    }


    fun recognize(imageFrame: ByteRecord) {
        val bytes = imageFrame.pixels
        val image = InputImage.fromByteArray(
            bytes,
            imageFrame.type,
            imageFrame.width,
            imageFrame.height,
            ImageFormat.NV21
        )

        client.process(image)
            .addOnSuccessListener(BarcodeListCallback(this, 0))
            .addOnFailureListener(BarcodeListCallback(this, 1))
    }

}
