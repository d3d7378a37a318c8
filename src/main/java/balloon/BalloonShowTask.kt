/*
 * Runnable that sizes a balloon's popup window, picks its animation and then shows the anchor
 * balloon's window beside the anchor view. The body is measured without constraints first, because
 * the window height may come from that measured height.
 */
package balloon

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.torrinex.blue.expense.R

internal class BalloonShowTask(
    val balloon: Balloon,
    val anchorBalloon: Balloon,
    val anchorView: View
) : Runnable {

    override fun run() {
        with(balloon) {
            bodyView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            bodyWindow.width = getMeasureWidth()
            // A height of -1 means the measured height of the body is used
            bodyWindow.height = if (builder.height == -1) bodyView.measuredHeight else builder.height

            // The detail layout fills the frame, so it stretches to the window size set above.
            bodyView.findViewById<LinearLayout>(R.id.balloon_detail)
                .layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            // Any explicit style other than -1 takes precedence over the animation enum.
            if (builder.balloonAnimationStyle != -1) {
                bodyWindow.animationStyle = builder.balloonAnimationStyle
            } else {
                when (builder.balloonAnimation) {
                    BalloonAnimation.OVERSHOOT ->
                        bodyWindow.animationStyle = R.style.Overshoot
                    BalloonAnimation.FADE ->
                        bodyWindow.animationStyle = R.style.Fade
                    BalloonAnimation.ELASTIC ->
                        bodyWindow.animationStyle = R.style.Elastic
                    // The content starts invisible; RevealAnimationTask, posted to the content
                    // view's queue, later shows it with a circular reveal.
                    BalloonAnimation.CIRCULAR -> {
                        bodyWindow.contentView.visibility = View.INVISIBLE
                        bodyWindow.contentView.post(RevealAnimationTask(bodyWindow.contentView))
                        bodyWindow.animationStyle = R.style.NormalDispose
                    }
                    else -> bodyWindow.animationStyle = R.style.Normal
                }
            }

            // The x offset moves the window left by its full width; the y offset raises it from
            // the anchor's bottom by half the balloon height plus half the anchor height, e.g.
            // heights 100 and 40 give -70, which aligns their vertical centers.
            anchorBalloon.bodyWindow.showAsDropDown(
                anchorView,
                -anchorBalloon.getMeasureWidth(),
                -(if (anchorBalloon.builder.height == -1) anchorBalloon.bodyView
                    .measuredHeight else anchorBalloon.builder.height) / 2 -
                        anchorView.measuredHeight / 2
            )
        }
    }
}
