/*
 * Contract for a loading button that changes between idle, spinning, success and error states. It
 * exposes drawing hooks, state changes, and the size, corner, padding and spinner settings that
 * animations and drawables read or set.
 */
package app.ui.loadingbutton

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleObserver

/**
 * Extends Drawable.Callback so a drawable whose callback is this view can make it redraw. Extends
 * LifecycleObserver so it can be added to a Lifecycle.
 */
interface LoadingButtonView : Drawable.Callback, LifecycleObserver {
    fun drawForeground(canvas: Canvas)

    fun reset()

    fun showSuccess()

    fun showError()

    fun hideSpinner()

    fun getContext(): Context

    fun getDrawableBackground(): Drawable

    fun getFinalHeight(): Int

    fun getFinalWidth(): Int

    fun getPaddingProgress(): Float

    fun getSpinningBarColor(): Int

    fun getSpinningBarWidth(): Float

    fun invalidate()

    fun stopSpinning()

    fun startSpinning()

    fun restoreIdle()

    fun clearAnimation()

    fun setBackground(backgroundDrawable: Drawable?)

    fun setClickable(clickable: Boolean)

    fun setCompoundDrawables(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    )

    /**
     * Sets the background drawable that getDrawableBackground later returns.
     */
    fun setDrawableBackground(drawable: Drawable?)

    fun setFinalCorner(cornerSize: Float)

    fun setInitialCorner(cornerSize: Float)

    fun setPaddingProgress(padding: Float)

    fun setSpinningBarColor(spinningBarColor: Int)

    fun setSpinningBarWidth(spinningBarWidth: Float)

    fun drawIcon(cacheIndex: Int, bitmap: Bitmap)

    fun drawBackgroundLayer(canvas: Canvas)
}
