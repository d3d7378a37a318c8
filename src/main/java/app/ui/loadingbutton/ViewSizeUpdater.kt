/*
 * Update listener that applies each animated value to the view. The mode chooses the effect: 0
 * sets height, 1 sets width, 2 sets alpha, 3 sets background color, and any other value sets
 * width.
 */
package app.ui.loadingbutton

import android.animation.ValueAnimator
import android.view.View

class ViewSizeUpdater(
    private val view: View,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The casts must match how the animator was built: ofInt for modes 0, 1, 3 and others,
        // ofFloat for mode 2. A mismatch throws ClassCastException.
        when (mode) {
            0 -> {
                val height = animator.animatedValue as Int
                val lp = view.layoutParams
                lp.height = height
                // Assigning layoutParams again makes the view lay itself out; changing the field
                // alone would not.
                view.layoutParams = lp
            }
            1 -> {
                val width = animator.animatedValue as Int
                val lp = view.layoutParams
                lp.width = width
                view.layoutParams = lp
            }
            2 -> {
                view.alpha = animator.animatedValue as Float
            }
            3 -> {
                val color = animator.animatedValue as Int
                view.setBackgroundColor(color)
            }
            else -> {
                val value = animator.animatedValue as Int
                val lp = view.layoutParams
                lp.width = value
                // Here the params are changed in place, so requestLayout is called to apply the
                // new width.
                view.requestLayout()
            }
        }
    }
}
