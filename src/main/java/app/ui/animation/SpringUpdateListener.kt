package app.ui.animation

import androidx.dynamicanimation.animation.DynamicAnimation
import app.gesture.swipe.SwipeDirection
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout

/**
 * Applies a fling to the content height: the animated value is the distance travelled from
 * yOrigin, added for UP and subtracted otherwise.
 */
class SpringUpdateListener(
    private val direction: SwipeDirection,
    private val layout: BottomSlideLayout,
    private val yOrigin: Float
) : DynamicAnimation.OnAnimationUpdateListener {

    override fun onAnimationUpdate(animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        val height = if (direction == SwipeDirection.UP) yOrigin + value else yOrigin - value
        layout.setContentHeight(height.toInt())
    }
}
