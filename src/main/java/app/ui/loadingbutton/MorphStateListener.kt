/*
 * Turns two plain callbacks into an animator listener. Note that the constructor takes onEnd
 * before onStart.
 */
package app.ui.loadingbutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MorphStateListener(
    private val onEnd: () -> Unit,
    private val onStart: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationStart(animation: Animator) {
        onStart()
    }
}
