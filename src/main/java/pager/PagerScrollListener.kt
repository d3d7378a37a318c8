package pager

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

/**
 * Drags the pager along with the animated pixel offset: each update drags by the distance moved
 * since the previous update, which previousValue keeps.
 */
class PagerScrollListener(
    private val previousValue: Ref.IntRef,
    private val pager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Int
        pager.fakeDragBy(-(currentValue - previousValue.element).toFloat())
        previousValue.element = currentValue
    }
}
