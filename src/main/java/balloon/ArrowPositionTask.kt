package balloon

import androidx.appcompat.widget.AppCompatImageView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

internal class ArrowPositionTask(val arrowView: AppCompatImageView, val balloon: Balloon) : Runnable {

    /**
     * Centers the arrow at the fraction arrowPosition of the body, e.g. width 200, position 0.5,
     * size 12 gives 100 - 6 = 94.
     */
    override fun run() {
        when (balloon.builder.arrowOrientation) {
            // TOP and BOTTOM move x along the body's width; START and END move y along its height.
            ArrowOrientation.TOP, ArrowOrientation.BOTTOM -> {
                arrowView.x = balloon.bodyView.width * balloon.builder.arrowPosition - balloon.builder.arrowSize / 2
            }
            ArrowOrientation.START, ArrowOrientation.END -> {
                arrowView.y = balloon.bodyView.height * balloon.builder.arrowPosition - balloon.builder.arrowSize / 2
            }
        }
    }
}
