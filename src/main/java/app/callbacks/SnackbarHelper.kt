package app.callbacks

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a one-line message at the bottom of a screen.
 */
object SnackbarHelper {

    /**
     * Shows text on a snackbar in the screen that holds view. All callers pass the same view twice;
     * only the first is used. duration is a Snackbar length (0 = LENGTH_LONG).
     */
    @JvmStatic
    fun show(view: View, @StringRes text: Int, @Suppress("UNUSED_PARAMETER") parent: View, duration: Int) {
        Snackbar.make(view, text, duration).show()
    }
}
