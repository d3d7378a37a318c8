/*
 * Handles only ACTION_OUTSIDE touches: it consumes them and dismisses the balloon if
 * dismissWhenTouchOutside is set; all other events return false and pass on.
 */
package balloon

import android.view.MotionEvent
import android.view.View
import com.skydoves.balloon.Balloon

internal class BalloonTouchListener(val balloon: Balloon) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_OUTSIDE -> {
                if (balloon.builder.dismissWhenTouchOutside) {
                    balloon.dismiss()
                }
                return true
            }
            else -> return false
        }
    }
}
