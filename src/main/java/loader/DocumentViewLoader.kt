package loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.document.load.LoadableDocument
import app.gesture.TouchHandler
import com.torrinex.blue.expense.R
import uk.co.senab.photoview.PhotoView
import java.io.IOException

/**
 * Shows a photo as it is and a PDF as its first page, in a zoomable view, with a placeholder
 * picture in front of it while no document is shown.
 */
class DocumentViewLoader(context: Context) : BottomSlideDocumentLoader {

    private val documentView = PhotoView(context)
    private val placeholderView = ImageView(context).apply {
        setImageResource(R.drawable.ic_document_placeholder)
        scaleType = ImageView.ScaleType.CENTER
    }
    private var pageBitmap: Bitmap? = null
    private var touchListener: TouchHandler? = null

    /** Touches reach the listener first; what it leaves zooms and pans the document. */
    override val rootView: View = object : FrameLayout(context) {
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
            touchListener?.handleTouch(ev) == true || super.dispatchTouchEvent(ev)
    }.apply {
        addView(documentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(placeholderView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun bind(document: LoadableDocument) {
        clear()
        when (document) {
            is LoadableDocument.BitmapDocument -> documentView.setImageBitmap(document.bitmap)
            is LoadableDocument.FileDocument -> documentView.setImageBitmap(renderFirstPage(document))
        }
        placeholderView.visibility = View.GONE
        rootView.visibility = View.VISIBLE
    }

    /** Null, and so nothing shown, for a file that is no readable PDF. */
    private fun renderFirstPage(document: LoadableDocument.FileDocument): Bitmap? = try {
        ParcelFileDescriptor.open(document.file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                if (renderer.pageCount == 0) return null
                renderer.openPage(0).use { page ->
                    // Twice the page's point size keeps the text readable when zoomed.
                    Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).also {
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        pageBitmap = it
                    }
                }
            }
        }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }

    /** The placeholder's visibility (View.VISIBLE or View.GONE). */
    override fun setOrientation(orientation: Int) {
        placeholderView.visibility = orientation
    }

    override fun clear() {
        documentView.setImageDrawable(null)
        pageBitmap?.recycle()
        pageBitmap = null
    }

    override fun reset() {
        clear()
        placeholderView.visibility = View.VISIBLE
    }

    override fun start() {
        rootView.visibility = View.VISIBLE
    }

    override fun pause() {
        documentView.setZoomable(false)
    }

    override fun resume() {
        documentView.setZoomable(true)
    }

    override fun stop() {
        placeholderView.visibility = View.GONE
    }

    /** Back to the whole document, unzoomed. */
    override fun refresh() {
        documentView.setScale(documentView.minimumScale)
    }

    override fun setListener(listener: TouchHandler) {
        touchListener = listener
    }

    /** The height left above the form: the document is fitted into it. */
    override fun setMode(mode: Int) {
        rootView.layoutParams?.let {
            it.height = if (mode > 0) mode else ViewGroup.LayoutParams.MATCH_PARENT
            rootView.layoutParams = it
        }
        rootView.visibility = View.VISIBLE
    }

    /** Hidden while the form slides. */
    override fun hide() {
        rootView.visibility = View.INVISIBLE
    }

    override fun onContentShown() {
        rootView.visibility = View.VISIBLE
    }
}
