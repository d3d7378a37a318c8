package balloon

import android.widget.PopupWindow
import com.skydoves.balloon.Balloon

/**
 * Dismiss hook for the popup window; it takes no action.
 */
internal class BalloonDismissListener(val balloon: Balloon) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // Nothing to do when the popup is dismissed.
    }
}
