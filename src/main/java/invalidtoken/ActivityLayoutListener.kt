package invalidtoken

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * The invalid-token screen is laid out behind the system bars; this keeps its content above the
 * soft keyboard by padding the content view with the height the keyboard covers.
 */
class ActivityLayoutListener(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val decorView = activity.window.decorView
        val visibleFrame = Rect()
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val covered = (decorView.height - visibleFrame.bottom).coerceAtLeast(0)
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        if (content.paddingBottom != covered) {
            content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, covered)
        }
    }
}
