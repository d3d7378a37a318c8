package app.barcode

import android.graphics.ImageFormat
import android.os.SystemClock
import androidx.lifecycle.LiveData

import data.buffer.a_2
import bytedata.ByteRecord
import h4.i9_2
import h4.s9_2
import i4.g4_2
import i4.h6_2
import i4.i6_2
import i4.k4_2
import i4.l4_2
import i4.m4_2
import i4.m6_2
import i4.q6_2
import i4.r4_2
import java.nio.ByteBuffer
import java.util.Objects
import java.util.concurrent.TimeUnit
import q3.l_2
import rq.c_2
import y6.g_2
import y6.q_2
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.BarcodeScanner

/**
 * Recognizes one frame at a time; frames that arrive while processing is true are dropped, not
 * queued.
 */
class MlFrameRecognizer(
    val client: BarcodeScanner
) : FrameRecognizer {

    val resultLiveData = MutableLiveData<String>()

    /**
     * Volatile so other threads see the flag change without taking the lock.
     */
    @Volatile
    var processing = false

    override val result: LiveData<String>
        get() = resultLiveData

    /**
     * Synchronized makes the check and set atomic, so two frames never start recognition together.
     */
    @Synchronized
    override fun process(imageFrame: ByteRecord) {
        if (!processing) {
            processing = true
            recognize(imageFrame)
        }
    }


    fun recognize(imageFrame: ByteRecord) {
        val startMs = SystemClock.elapsedRealtime()
        val bytes = imageFrame.data
        // Fails with NullPointerException before wrapping; ByteBuffer.wrap shares the array rather
        // than copying it.
        Objects.requireNonNull(bytes, "null reference")
        // NV21 holds width*height*3/2 bytes, e.g. 640x480 gives 460800.
        val image = a_2(
            ByteBuffer.wrap(bytes),
            imageFrame.type,
            imageFrame.width,
            imageFrame.height,
            ImageFormat.NV21
        )
        val landmarkDetector = synchronized(q6_2::class.java) {
            val enableFirelog: Boolean? = true
            val firelogEventType: Int? = 1
            if (enableFirelog == null || firelogEventType == null) {
                val missing = StringBuilder()
                if (enableFirelog == null) {
                    missing.append(" enableFirelog")
                }
                if (firelogEventType == null) {
                    missing.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:$missing")
            }
            val options = i6_2("vision-common", true, firelogEventType)
            // The shared instance is created lazily under the class lock, so concurrent frames
            // reuse one.
            synchronized(q6_2::class.java) {
                if (q6_2.a == null) {
                    q6_2.a = s9_2(1)
                }
                q6_2.a.b(options) as m6_2
            }
        }
        // Time spent building the input image, in milliseconds, reported below as latency.
        val elapsedRealtime = SystemClock.elapsedRealtime() - startMs
        val task = r4_2.INPUT_IMAGE_CONSTRUCTION
        val frameStartReferenceTimeInMillis = SystemClock.elapsedRealtime()
        // Latency is reported at most once every 30 seconds per task
        if (landmarkDetector.h[task] == null ||
            frameStartReferenceTimeInMillis - landmarkDetector.h[task] > TimeUnit.SECONDS.toMillis(30L)
        ) {
            // The timestamp is stored before logging, so the next window starts now; after a
            // report at 0 ms, the next comes only after 30000 ms.
            landmarkDetector.h[task] = frameStartReferenceTimeInMillis
            val details = k4_2()
            details.c = g4_2.NV21
            details.b = l4_2.BYTEARRAY
            // The masks clear the sign bit so stored values are never negative, e.g. -1 becomes
            // 2147483647.
            details.d = bytes.size and 0x7fffffff
            details.f = imageFrame.width and 0x7fffffff
            details.e = imageFrame.type and 0x7fffffff
            details.a = elapsedRealtime and 0x7fffffffffffffffL
            details.g = imageFrame.height and 0x7fffffff
            val imageInfo = m4_2(details)
            val event = h6_2(2)
            event.c = imageInfo
            val payload = c_2(event, 0)
            val label = if (landmarkDetector.e.p()) landmarkDetector.e.l() else l_2.c.a(landmarkDetector.g)
            g_2.b
            // Logging runs on an executor so the frame path does not wait for it.
            q_2.INSTANCE.execute(i9_2(landmarkDetector, payload, task, label))
        }

        client.V(image)
            .g(BarcodeListCallback(this, 0))
            .e(BarcodeListCallback(this, 1))
    }

}
