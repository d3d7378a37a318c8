package app.base.fragment

import android.view.View

/**
 * Fades the view in ([show]) or out, as [UiHelpersKt.fadeView] does, for Kotlin callers.
 */
fun View.fadeView(show: Boolean) = UiHelpersKt.fadeView(this, show)
