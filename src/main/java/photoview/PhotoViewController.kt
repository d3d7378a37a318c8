package photoview

import android.view.MotionEvent
import android.view.View
import app.gesture.TouchHandler
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class PhotoViewController(view: PhotoView, val gestureListener: TouchHandler) : PhotoViewAttacher(view), PhotoViewControl {
	var layoutEnabled: Boolean = true

	override fun resetMatrix() {
		this.k()
	}

	override fun disableZoom() {
		this.L = false
		this.x()
	}

	override fun disableLayout() {
		this.layoutEnabled = false
	}

	override fun enableLayout() {
		this.layoutEnabled = true
	}

	override fun enableZoom() {
		this.L = true
		this.x()
	}

	/**
	 * Layout callbacks are dropped while layoutEnabled is false, so the base handler never sees
	 * them.
	 */
	override fun onGlobalLayout() {
		if (this.layoutEnabled) {
			super.onGlobalLayout()
		}
	}

	override fun onTouch(v: View, ev: MotionEvent): Boolean {
		// gestureListener sees each event first; when it returns true the base handler never gets
		// it.
		return if (this.gestureListener.handleTouch(ev)) {
			true
		} else super.onTouch(v, ev)
	}

	// Sets the scale type directly and refreshes the display
	override fun t(scaleType: PhotoView.b_2) {
		this.M = scaleType
		this.x()
	}

	override fun getAttacher(): PhotoViewAttacher {
		return this
	}
}
