/*
 * Builds, but does not start, an AnimatorSet that reverses the circle morph. Corners go from
 * finalCorner to initialCorner, width from finalWidth to initialState.a, and height from
 * finalHeight to CircularProgressButton.a(button), all played together.
 */
package app.ui.loadingbutton

import android.animation.AnimatorSet
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import kotlin.jvm.internal.Lambda

class MorphRevertAnimation(private val button: CircularProgressButton) : Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            cornerRadiusAnimator(
                button.drawableBackground,
                button.finalCorner,
                button.initialCorner
            ),
            widthAnimator(
                button,
                button.finalWidth,
                button.initialState.a
            ),
            heightAnimator(
                button,
                button.finalHeight,
                CircularProgressButton.a(button)
            )
        )

        val holder = button.z
        // The constructor takes the end callback first, so morphRevertEnd runs when the set ends
        // and morphRevertStart runs when it starts.
        animatorSet.addListener((MorphStateListener(
            holder::morphRevertEnd,
            holder::morphRevertStart
        )))

        return animatorSet
    }
}
