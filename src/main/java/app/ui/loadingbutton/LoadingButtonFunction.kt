/*
 * Zero-argument function whose result depends on mode. Modes 0 to 2 give a height, and any other
 * mode builds a spinner drawable placed inside the button's final size.
 */
package app.ui.loadingbutton

import android.graphics.Rect
import android.graphics.drawable.Drawable
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import kotlin.jvm.internal.Lambda

class LoadingButtonFunction(
    private val button: CircularProgressButton,
    private val mode: Int
) : Lambda<Any?>(0),
    Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            // Mode 2 falls through to the else branch in getTargetHeight, so it returns the same
            // as mode 0.
            0, 1, 2 -> getTargetHeight()
            else ->{
                val drawable: Drawable = progress.SpinnerDrawable(
                    button,
                    button.spinningBarWidth,
                    button.spinningBarColor
                )

                // Horizontal inset that centres a square of finalHeight inside finalWidth. For
                // example, width 200 and height 80 give 60.
                val spinningLayer = (button.finalWidth - button.finalHeight) / 2
                val padding = Rect()
                button.drawableBackground.getPadding(padding)

                // With paddingProgress 10 and padding.bottom 4, the bounds become left 74, right
                // 126 and bottom 66, so the spinner is 52 pixels wide.
                val left = button.paddingProgress.toInt() + spinningLayer + padding.bottom
                val right = button.finalWidth - spinningLayer - button.paddingProgress.toInt() - padding.bottom
                val bottom = button.finalHeight - button.paddingProgress.toInt() - padding.bottom

                drawable.setBounds(left, button.paddingProgress.toInt() + padding.top, right, bottom)
                // The button becomes the drawable's callback, so the spinner's invalidations
                // redraw the button.
                drawable.callback = button

                drawable
            }
        }
    }

    fun getTargetHeight(): Int {
        return when (mode) {
            0 -> button.height
            1 -> {
                val padding = Rect()
                button.drawableBackground.getPadding(padding)
                // For example, finalHeight 80, top padding 6 and left padding 2 give 80 minus 8,
                // which is 72.
                button.finalHeight - Math.abs(padding.top - padding.left) * 2
            }

            else -> button.height
        }
    }


}
