/*
 * Needs the view's measured width and height, so it waits for a global layout callback; the view
 * becomes visible just before the 500 ms reveal starts.
 */
package ui.invalidtoken

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import com.torrinex.blue.authentication.token.invalid.InvalidTokenActivity

// Starts a circular reveal of the view once it has been laid out, then stops listening
class RevealOnLayoutListener(
        private val activity: InvalidTokenActivity,
        private val view: View,
        private val centerX: Int,
        private val centerY: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val animator: Animator = ViewAnimationUtils.createCircularReveal(
                view, centerX, centerY, 0.0f,
                Math.max(view.width, view.height) * 1.1f
        )
        animator.duration = 500L
        animator.interpolator = AccelerateInterpolator()
        view.visibility = View.VISIBLE
        animator.start()
        // Removing the listener here keeps later layout passes from starting the reveal again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
