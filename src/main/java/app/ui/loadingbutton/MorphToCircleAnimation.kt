/*
 * Builds, but does not start, an AnimatorSet that morphs the button into a circle. Corners go from
 * initialCorner to finalCorner, width from initialState.a to finalWidth, and height from
 * CircularProgressButton.a(button) to finalHeight, all in parallel. This is the exact reverse of
 * MorphRevertAnimation.
 */
package app.ui.loadingbutton

import android.animation.AnimatorSet
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import kotlin.jvm.internal.Lambda

class MorphToCircleAnimation(private val button: CircularProgressButton) : Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            cornerRadiusAnimator(
                button.drawableBackground,
                button.initialCorner,
                button.finalCorner
            ),
            widthAnimator(
                button,
                button.initialState.a,
                button.finalWidth
            ),
            heightAnimator(
                button,
                CircularProgressButton.a(button),
                button.finalHeight
            )
        )
        val holder = button.z
        // The end callback is passed first, matching MorphStateListener's constructor order.
        animatorSet.addListener(
            MorphStateListener(
                holder::morphEnd,
                holder::morphStart
            )
        )

        return animatorSet
    }
}
