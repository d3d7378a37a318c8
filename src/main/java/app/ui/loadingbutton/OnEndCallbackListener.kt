/*
 * Runs the callback when the animation ends, then removes itself from the given animator so later
 * runs do not repeat it.
 */
package app.ui.loadingbutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class OnEndCallbackListener(
    private val onEnd: () -> Unit,
    private val animator: Animator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        this@OnEndCallbackListener.animator.removeListener(this)
    }
}
