/*
 * Decodes bitmaps from bytes, URIs, resources or an existing bitmap with BitmapFactory, scales and
 * rotates them, and compresses them to JPEG. decodeSampled, decodeUri and the crop transformation
 * all go through decodeWithRetry, which hands each decoded bitmap to scaleAndRotate. maxSize is
 * shared state: createCropTransformation writes it, and both decodeUri and the transformation read
 * it, so calling createCropTransformation changes the size that later URI decodes use.
 */
package app.image.decode

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import app.uri2.UriResolver
import com.squareup.picasso.Transformation
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt

/**
 * [BitmapDecoder] backed by [BitmapFactory].
 */
class AndroidBitmapDecoder(private val streamOpener: UriResolver) : BitmapDecoder {

    /**
     * Starts at 1920, but scaleAndRotate never targets less than 2048 on the longer side, so this
     * value only matters when set above 2048.
     */
    private var maxSize = 1920

    override fun decodeSampled(bytes: ByteArray, maxPixels: Int): Bitmap? =
        decodeWithRetry(bytes, maxPixels, 0)

    override fun decodeUri(uri: Uri): Bitmap? {
        val size = maxSize
        return streamOpener.openInputStream2(uri)?.use {
            // A failed read gives null, as the stream decode did, instead of throwing.
            val bytes = try { it.readBytes() } catch (e: IOException) { return null }
            decodeWithRetry(bytes, size, 0)
        }
    }

    override fun createCropTransformation(maxSize: Int): Transformation {
        // The same transformation object is returned on every call, so the most recent call's size
        // applies to all of them.
        this.maxSize = maxSize
        return cropTransformation
    }

    override fun decodeResource(resources: Resources, resId: Int): Bitmap =
        BitmapFactory.decodeResource(resources, resId)

    override fun decodeBytes(bytes: ByteArray): Bitmap? {
        val options = BitmapFactory.Options()
        options.inScaled = false
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }

    private val cropTransformation = object : Transformation {
        override fun transform(source: Bitmap): Bitmap =
            decodeWithRetry(source, maxSize, 0) ?: source

        override fun key(): String = "cropPosterTransformation"
    }

    /** Doubles the sample size and tries again after an OutOfMemoryError. */
    private fun decodeWithRetry(image: Any, maxPixels: Int, degrees: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inScaled = false
        options.inSampleSize = 1

        var rawBitmap: Bitmap? = null
        var scaledBitmap: Bitmap? = null

        // Loops until scaling succeeds; every other exit returns null early. Each OutOfMemoryError
        // doubles inSampleSize (1, 2, 4), so byte input decodes at half, then a quarter, of its
        // width and height.
        while (scaledBitmap == null) {
            try {
                rawBitmap = when (image) {
                    is InputStream -> BitmapFactory.decodeStream(image, null, options)
                    is ByteArray -> BitmapFactory.decodeByteArray(image, 0, image.size, options)
                    is Bitmap -> image
                    else -> return null
                }

                // BitmapFactory gives null for data it cannot decode, which ends with null instead
                // of retrying.
                if (rawBitmap == null) return null

                scaledBitmap = scaleAndRotate(rawBitmap, maxPixels, degrees)
            } catch (e: OutOfMemoryError) {
                println(e)
                // A caller's bitmap cannot be sampled down, so it is left intact.
                if (image is Bitmap) return null
                // Frees a bitmap that decoded but ran out of memory in scaleAndRotate before
                // decoding again at the larger sample size.
                rawBitmap?.recycle()
                rawBitmap = null
                options.inSampleSize *= 2
            }

            // When scaleAndRotate returned the raw bitmap itself, that bitmap is the result and
            // stays; otherwise the raw reference is released here.
            if (rawBitmap != null && rawBitmap != scaledBitmap) {
                rawBitmap.recycle()
                rawBitmap = null
            }
        }

        return scaledBitmap
    }

    private fun scaleAndRotate(original: Bitmap, maxSize: Int, degrees: Int): Bitmap {
        // Example: with maxSize 1920, a 4000x3000 image scales by 2048/4000 = 0.512 to about
        // 2048x1536; an image already within 2048 keeps its size.
        val maxSizeInternal = Math.max(maxSize, 2048)
        val scale = maxSizeInternal.toFloat() / Math.max(original.width, original.height)
        val matrix = Matrix()
        if (scale < 1.0f) {
            matrix.postScale(scale, scale)
        }
        // decodeWithRetry always passes 0 degrees, so here a landscape image is rotated by 90 and
        // a portrait one is not. For other inputs, 180 rotates by -90, 270 by -180, and values
        // above 90 other than these do not rotate.
        if (degrees > 0 || original.width > original.height) {
            if (degrees <= 90) {
                matrix.postRotate(90f)
            } else {
                val correction = when (degrees) {
                    180 -> 90
                    270 -> 180
                    else -> 0
                }
                matrix.postRotate(-correction.toFloat())
            }
        }
        // With no scale or rotation the input comes back unrecycled, which is what
        // decodeWithRetry's identity check relies on.
        if (matrix.isIdentity) return original
        val bitmap = Bitmap.createBitmap(original, 0, 0, original.width, original.height,
                matrix, false)
        // The source is recycled once copied, so callers must not use it afterwards; for the crop
        // transformation that is the source bitmap passed in.
        original.recycle()
        return bitmap
    }

    /** Lowers the JPEG quality in steps of 10, down to 20, until the result is at most 256000 bytes. */
    override fun compressToJpeg(bitmap: Bitmap?): ByteArray {
        // The buffer starts at 384000 bytes, 1.5 times the limit, so most outputs fit without
        // growing.
        val fileSize = (256000 * 1.5).roundToInt()
        val baos = ByteArrayOutputStream(fileSize)
        // A null bitmap gives an empty array.
        if (bitmap != null) {
            var quality = 80
            do {
                baos.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                val compressedSizeInKb = baos.size() / 1024
                Log.d("Blue compression", "quality: $quality compressed size (kB): $compressedSizeInKb resolution: ${bitmap.height}x${bitmap.width}")
                // Quality takes at most seven values, 80 to 20, and the output of the quality-20
                // pass is returned even when it is still over the limit.
                quality -= 10
            } while (baos.size() > 256000 && quality >= 20)
        }
        return baos.toByteArray()
    }
}
