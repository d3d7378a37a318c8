/*
 * Extends the PhotoView attacher so a caller can switch zooming and layout-driven refresh on and
 * off, and reset the image matrix. Touch events go to the TouchHandler first, and only unhandled
 * ones reach the attacher's own gesture handling. While layoutEnabled is false, global layout
 * callbacks are ignored, so the attacher does not refit the image.
 */
package photoview

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.gesture.TouchHandler
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class PhotoViewController(view: PhotoView, val gestureListener: TouchHandler) : PhotoViewAttacher(view), PhotoViewControl {
	var layoutEnabled: Boolean = true

	override fun resetMatrix() {
		this.setDisplayMatrix(Matrix())
	}

	override fun disableZoom() {
		this.setZoomable(false)
	}

	override fun disableLayout() {
		this.layoutEnabled = false
	}

	override fun enableLayout() {
		this.layoutEnabled = true
	}

	override fun enableZoom() {
		this.setZoomable(true)
	}

	override fun onGlobalLayout() {
		if (this.layoutEnabled) {
			super.onGlobalLayout()
		}
	}

	override fun onTouch(v: View, ev: MotionEvent): Boolean {
		return if (this.gestureListener.handleTouch(ev)) {
			true
		} else super.onTouch(v, ev)
	}

	// Sets the scale type and refreshes the display
	override fun setScaleType(scaleType: ImageView.ScaleType) {
		super.setScaleType(scaleType)
	}

	override fun getAttacher(): PhotoViewAttacher {
		return this
	}
}
