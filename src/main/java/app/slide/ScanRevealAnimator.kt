package app.slide

import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageButton

import app.update.UpdateEvent

object ScanRevealAnimator {

    /**
     * Only an UpdateError state plays the reveal. Any other state, including null, leaves the
     * button untouched.
     */
    @JvmStatic
    fun playRevealAnimation(imageButton: ImageButton, state: UpdateEvent?) {
        if (state is UpdateEvent.UpdateError) {
            var cx = imageButton.width / 2
            var cy = imageButton.height / 2
            var radius: Float = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()

            // measure the view if it has not been laid out yet
            if (cx == 0 || cy == 0) {
                val measureSpecWidth = View.MeasureSpec.UNSPECIFIED
                val measureSpecHeight = View.MeasureSpec.UNSPECIFIED
                imageButton.measure(measureSpecWidth, measureSpecHeight)

                // After measuring, the centre is half the measured size. For a
                // 48x48 button the centre is (24, 24) and the radius is about 33.9.
                cx = imageButton.measuredWidth / 2
                cy = imageButton.measuredHeight / 2
                radius = Math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
            }

            val revealAnim = ViewAnimationUtils
                .createCircularReveal(imageButton, cx, cy, 0f, radius)

            // The button is made visible before the reveal starts so the circle is drawn.
            imageButton.visibility = View.VISIBLE

            revealAnim.duration = 500

            revealAnim.start()
        }
    }

    /** The same reveal, under the name the attachment button's binding calls it by. */
    @JvmStatic
    fun applyUpdateEvent(imageButton: ImageButton, state: UpdateEvent?) = playRevealAnimation(imageButton, state)

    /** The same reveal, under the name the scan state's binding calls it by. */
    @JvmStatic
    fun setScanState(imageButton: ImageButton, state: UpdateEvent?) = playRevealAnimation(imageButton, state)
}
