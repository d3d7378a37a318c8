package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/**
 * Once the form has slid in, the document is fitted into the height left above it.
 */
class BottomSlideAnimatorListener(private val layout: BottomSlideLayout) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        layout.loadDocument()
    }
}
