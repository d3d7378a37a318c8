package app.ui.animation

import androidx.dynamicanimation.animation.DynamicAnimation
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/**
 * Shows the document again once a fling has settled; animateSlide hid it when the fling started.
 */
class SpringEndListener(private val layout: BottomSlideLayout) : DynamicAnimation.OnAnimationEndListener {

    override fun onAnimationEnd(animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
        layout.loadDocument()
    }
}
