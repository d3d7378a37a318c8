package insets

import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi

/**
 * Keeps the content of the edge-to-edge main screen clear of the navigation bar; the content still
 * reaches under the status bar.
 */
@RequiresApi(Build.VERSION_CODES.R)
object ContentInsetsListener : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val navigationBar = insets.getInsets(WindowInsets.Type.navigationBars())
        view.setPadding(navigationBar.left, view.paddingTop, navigationBar.right, navigationBar.bottom)
        return insets
    }
}
