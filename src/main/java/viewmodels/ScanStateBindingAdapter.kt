package viewmodels

import android.widget.ImageButton
import app.slide.ScanRevealAnimator
import app.update.UpdateEvent

/**
 * Binding adapter of the smart-scan button: a failed scan reveals the button again.
 */
object ScanStateBindingAdapter {

    @JvmStatic
    fun setScanState(button: ImageButton, state: UpdateEvent?) {
        ScanRevealAnimator.playRevealAnimation(button, state)
    }

    /** The same adapter, under the name some bindings call. */
    @JvmStatic
    fun bindScanState(button: ImageButton, state: UpdateEvent?) = setScanState(button, state)
}
