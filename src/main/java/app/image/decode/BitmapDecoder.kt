package app.image.decode

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import com.squareup.picasso.Transformation

/**
 * Decodes Bitmap instances from bytes, URIs and resources and compresses
 * them to JPEG. Decoding may return null.
 */
interface BitmapDecoder {

    /**
     * maxPixels bounds the longer side. Returns null when the bytes cannot be decoded.
     */
    fun decodeSampled(bytes: ByteArray, maxPixels: Int): Bitmap?

    fun decodeUri(uri: Uri): Bitmap?

    fun createCropTransformation(maxSize: Int): Transformation

    /**
     * Non-null return, unlike the other decode methods.
     */
    fun decodeResource(resources: Resources, resId: Int): Bitmap

    fun decodeBytes(data: ByteArray): Bitmap?

    fun compressToJpeg(bitmap: Bitmap?): ByteArray
}
