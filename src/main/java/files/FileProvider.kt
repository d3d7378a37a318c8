package files

import android.graphics.Bitmap
import app.image.decode.BitmapDecoder

/**
 * Turns document bytes into bitmaps for the preview and crop screens, and the cropped bitmap back
 * into JPEG bytes. Decoding gives null for bytes that are not an image.
 */
class FileProvider(private val decoder: BitmapDecoder) {

    /** Decoded so that the longer side is at most maxPixels. */
    fun loadScaledBitmap(content: ByteArray, maxPixels: Int): Bitmap? = decoder.decodeSampled(content, maxPixels)

    /** Decoded so that the longer side is at most maxPixels. */
    fun loadBitmap(content: ByteArray, maxPixels: Int): Bitmap? = decoder.decodeSampled(content, maxPixels)

    /** Decoded at full size. */
    fun loadBitmap(content: ByteArray): Bitmap? = decoder.decodeBytes(content)

    /** Decoded at full size. */
    fun loadDocument(content: ByteArray): Bitmap? = decoder.decodeBytes(content)

    fun compress(bitmap: Bitmap?): ByteArray = decoder.compressToJpeg(bitmap)
}
