package captureui

import android.view.View

/**
 * Fades the view in and shows it ([visible]), or fades it out and then hides it, keeping its
 * place in the layout. An animation still running on the view is cancelled first.
 */
fun View.animateVisibility(visible: Boolean) {
    val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    animate().cancel()
    if (visible) {
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration)
    } else {
        animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.INVISIBLE }
    }
}
