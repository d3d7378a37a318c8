/*
 * Runnable that plays a 500 ms circular reveal shrinking from the larger of the view's width and
 * height to zero, then runs the callback when the animation ends. If the view is not attached,
 * nothing plays and the callback is never called.
 */
package balloon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils

internal class RevealEndTask(val view: View, val callback: () -> Unit) : Runnable {

    override fun run() {
        if (view.isAttachedToWindow) {
            val circularReveal = ViewAnimationUtils.createCircularReveal(
                view,
                (view.left + view.right) / 2, (view.top + view.bottom) / 2,
                Math.max(view.width, view.height).toFloat(), 0f
            )
            circularReveal.duration = 500
            circularReveal.start()
            circularReveal.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    callback.invoke()
                }
            })
        }
    }
}
