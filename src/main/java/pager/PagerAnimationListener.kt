package pager

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

/**
 * Wraps a scroll animation of the pager in a fake drag, and runs onAnimationEnd once the drag is
 * over.
 */
class PagerAnimationListener(
    private val onAnimationEnd: () -> Unit,
    private val pager: ViewPager2
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        pager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.endFakeDrag()
        onAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
