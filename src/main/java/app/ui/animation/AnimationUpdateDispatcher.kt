package app.ui.animation

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import textchange.TextChangeCallback

/**
 * Hands each frame of a value animation to the animated view: a box gets its label color (an
 * ARGB Int), a bottom slide layout its content height (an Int in pixels) and a text view its text
 * size (a Float in sp).
 */
class AnimationUpdateDispatcher(private val target: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (target) {
            is TextChangeCallback -> target.applyLabelColor(animation.animatedValue as Int)
            is BottomSlideLayout -> target.setContentHeight(animation.animatedValue as Int)
            is TextView -> target.setTextSize(TypedValue.COMPLEX_UNIT_SP, animation.animatedValue as Float)
        }
    }
}
