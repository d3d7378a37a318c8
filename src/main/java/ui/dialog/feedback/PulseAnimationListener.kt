/*
 * Runs the second stage of the success animation that FeedbackDialog.completeWithSuccess starts.
 * When the 200 ms scale-up to 1.5 ends, it shrinks the image back to 1 over 75 ms around the same
 * pivot. It then waits 300 ms, dismisses the dialog and posts true, about 575 ms after the first
 * stage began.
 */
package ui.dialog.feedback

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView

import java.util.Timer
import java.util.TimerTask

class PulseAnimationListener constructor(private val pivot: Int, private val imageView: ImageView, private val dialog: FeedbackDialog) : AnimationListener {

    override fun onAnimationRepeat(arg0: Animation) = Unit

    override fun onAnimationEnd(arg0: Animation) {
        val anim: Animation = ScaleAnimation(1.5f, 1f, 1.5f, 1f, pivot.toFloat(), pivot.toFloat())
        anim.interpolator = LinearInterpolator()
        anim.duration = 75
        anim.setAnimationListener(object : AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Cleared so that a repeated completeWithSuccess skips the animation and posts
                // immediately.
                dialog.playSuccessAnimation = false
                // Dismiss the dialog and report success after a short delay
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        dialog.dismiss()
                        dialog.resultLiveData.postEvent(true)
                        // Cancelling after the single run stops the timer's thread.
                        timer.cancel()
                    }
                }, 300)
            }

            override fun onAnimationRepeat(animation: Animation) = Unit

            override fun onAnimationStart(animation: Animation) = Unit

        })
        imageView.animation = anim
    }

    override fun onAnimationStart(arg0: Animation) = Unit

}
