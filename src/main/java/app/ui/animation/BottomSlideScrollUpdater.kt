package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/**
 * Moves the form of a bottom slide layout to each frame's position (a vertical translation); the
 * form is shown from the first frame below its start position on.
 */
class BottomSlideScrollUpdater(
    private val layout: BottomSlideLayout,
    private val startPosition: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val position = animation.animatedValue as Int
        val scrollView = layout.mContentScrollView
        scrollView.translationY = position.toFloat()
        if (position < startPosition && scrollView.visibility != View.VISIBLE) {
            scrollView.visibility = View.VISIBLE
        }
    }
}
