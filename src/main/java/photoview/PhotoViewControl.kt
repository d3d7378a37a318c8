package photoview

import uk.co.senab.photoview.PhotoViewAttacher

/** Control over a zoomable photo: zoom and relayout can be switched off, the zoom reset. */
interface PhotoViewControl {
    fun resetMatrix()
    fun disableZoom()
    fun enableZoom()
    fun disableLayout()
    fun enableLayout()
    fun getAttacher(): PhotoViewAttacher
}
