/*
 * Helpers that build animators but do not start them; the caller starts them. Corner radius is
 * animated through the "cornerRadius" property. Width and height animate integers, and
 * ViewSizeUpdater writes each frame into the view's layout params, with mode 0 for height and mode
 * 1 for width.
 */
package app.ui.loadingbutton

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

internal fun cornerRadiusAnimator(
    drawable: Drawable,
    from: Float,
    to: Float
): ObjectAnimator {
    // A GradientDrawable has a cornerRadius setter and is animated directly. Any other drawable is
    // first converted by asGradientDrawable.
    return if (drawable is GradientDrawable) {
        ObjectAnimator.ofFloat(
            drawable,
            "cornerRadius",
            from,
            to
        )
    } else {
        ObjectAnimator.ofFloat(
            drawables.DrawableUtils.asGradientDrawable(drawable),
            "cornerRadius",
            from,
            to
        )
    }
}

internal fun heightAnimator(
    view: View,
    from: Int,
    to: Int
): ValueAnimator {
    val anim = ValueAnimator.ofInt(
        from,
        to
    )
    anim.addUpdateListener(
        ViewSizeUpdater(
            view,
            0
        )
    )
    return anim
}

internal fun widthAnimator(
    view: View,
    from: Int,
    to: Int
): ValueAnimator {
    val anim = ValueAnimator.ofInt(
        from,
        to
    )
    anim.addUpdateListener(
        ViewSizeUpdater(
            view,
            1
        )
    )
    return anim
}
