/*
 * Ties a ViewPager2 fake drag to an animation's lifetime, reporting STARTED before beginFakeDrag
 * and FINISHED after endFakeDrag.
 */
package ui.insets

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class FakeDragAnimatorListener(
  private val listener: (DragState) -> Unit,
  private val viewPager: ViewPager2
) : Animator.AnimatorListener {
  override fun onAnimationStart(animation: Animator) {
    listener(DragState.STARTED)

    viewPager.beginFakeDrag()
  }

  override fun onAnimationEnd(animation: Animator) {
    viewPager.endFakeDrag()

    listener(DragState.FINISHED)
  }

  /**
   * A cancelled Animator still calls onAnimationEnd, so the drag is ended there.
   */
  override fun onAnimationCancel(animation: Animator) = Unit
  override fun onAnimationRepeat(animation: Animator) = Unit
}
