/*
 * Crop screen states. Only PictureLoaded carries data, and its bitmap may be null.
 */
package app.crop

import android.graphics.Bitmap

sealed class CropState {
    object Loading : CropState()
    object Idle : CropState()
    data class PictureLoaded(val picture: Bitmap?) : CropState()
}
