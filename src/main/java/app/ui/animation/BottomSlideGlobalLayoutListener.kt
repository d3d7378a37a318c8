package app.ui.animation

import android.view.ViewTreeObserver
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/**
 * Runs once, after the first layout pass of the bottom slide layout, and then removes itself:
 * from then on the content layout reports its size changes.
 */
class BottomSlideGlobalLayoutListener(private val layout: BottomSlideLayout) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        layout.onContentLaidOut()
    }
}
