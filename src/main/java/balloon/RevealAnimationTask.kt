/*
 * Runnable that makes a view visible and plays a 500 ms circular reveal whose radius grows from
 * zero to the larger of width and height. A detached view is left untouched, since a reveal
 * animator cannot start on one.
 */
package balloon

import android.view.View
import android.view.ViewAnimationUtils

internal class RevealAnimationTask(val view: View) : Runnable {

    override fun run() {
        if (view.isAttachedToWindow) {
            view.visibility = View.VISIBLE
            val circularReveal = ViewAnimationUtils.createCircularReveal(
                view,
                (view.left + view.right) / 2, (view.top + view.bottom) / 2,
                0f, Math.max(view.width, view.height).toFloat()
            )
            circularReveal.duration = 500
            circularReveal.start()
        }
    }
}
