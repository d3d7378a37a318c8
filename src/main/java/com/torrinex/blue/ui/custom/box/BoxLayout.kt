/*
 * Linear container that puts a label view first and watches one BoxEditText or BoxTextView child,
 * found directly or as the first child of a nested group. It registers itself as that child's
 * TextChangeCallback, so the child's text and focus events come back here. Those events set the
 * label's color and size, either at once from color resources or through 250 ms animators. Focus
 * and enabled state given to the container are passed on to the watched child. A BoxTextView takes
 * precedence over a BoxEditText when both were found.
 */
package com.torrinex.blue.ui.custom.box

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.animation.AnimationUpdateDispatcher
import app.callbacks.DispatchRunnable
import com.torrinex.blue.expense.R
import textchange.TextChangeCallback

open class BoxLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), TextChangeCallback {

    companion object {
        /**
         * Child index at which the label is inserted, so it comes before children appended later.
         */
        const val INITIAL_FLAG = 0
        /**
         * Label sizes in sp: the unfocused, empty state grows toward 16, and the other states
         * shrink toward 14.
         */
        private const val SP_ENLARGED_SIZE = 16
        private const val SP_UNENLARGED_SIZE = 14
    }

    private var labelView: TextView
    private var editText: BoxEditText? = null
    private var textView: BoxTextView? = null

    init {
        labelView = TextView(context, null, 0, R.style.BoxLayoutLabelStyle)
        labelView.isClickable = false
        labelView.isFocusable = false
        labelView.setBackgroundResource(0)
        labelView.isSingleLine = true
        labelView.ellipsize = TextUtils.TruncateAt.MIDDLE


        attrs?.apply {
            // Index 0 of the styleable is read as the label text. A missing attribute yields null,
            // which leaves the style's text in place.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BoxLayout)
            setLabelText(typedArray.getString(0))
            typedArray.recycle()
        }
        // This call also goes through the overridden addView, where a plain TextView matches no
        // case. Children declared in layout XML are added after this constructor, each through the
        // override, and they land after the label.
        addView(labelView, INITIAL_FLAG)
        // Picks up a child that already sits at index 1 after the label. When there is none,
        // getChildAt returns null and nothing happens.
        setViewToListenTo(getChildInParentAtSecondPosition())
    }

    private fun getChildInParentAtSecondPosition(): View? = getChildAt(1)

    private fun setLabelText(text: String?) {
        if (text != null) {
            labelView.text = text
        }
    }

    /**
     * Nested groups are searched through their first child only, so a box view at any other
     * position inside a group is not watched. A later match replaces the stored reference of the
     * same type.
     */
    private fun setViewToListenTo(v: View?) {
        when (v) {
            null -> return
            is BoxEditText -> editText = v
            is BoxTextView -> textView = v
            is ViewGroup -> setViewToListenTo(v.getChildAt(0))
        }
        if (v is BoxEditText) {
            val t: Editable? = v.text
            if (t != null) {
                // Sets the starting color with focus taken as false: an empty field gets the
                // disabled color, and a filled one gets blue.
                setLabelColor(getLabelColor(false, t.toString()))
            }
            v.setTextChangeCallback(this)

            val boxEditText = v
            // The DispatchRunnable is queued through post on the edit text, so it runs after this
            // call returns rather than during it.
            boxEditText.post(DispatchRunnable(boxEditText))
        } else if (v is BoxTextView) {
            setLabelColor(getLabelColor(false, v.text.toString()))
            v.setTextChangeCallback(this)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Every added child, including those inflated from XML, is checked here for a box view to
        // watch.
        setViewToListenTo(child)
    }

    override fun onTextUpdated(hasFocus: Boolean, text: String?) {
        // The box views shown always pass hasFocus as true, so from them this resolves to blue and
        // the size can only shrink toward 14 sp.
        setLabelColor(getLabelColor(hasFocus, text))
        animateLabelSize(hasFocus, TextUtils.isEmpty(text))
    }

    override fun onFocusUpdated(hasFocus: Boolean, text: String?) {
        // Color animates only for an empty field: losing focus fades blue to the disabled color,
        // and gaining focus fades the disabled color to blue. A filled field keeps its current
        // color.
        if (TextUtils.isEmpty(text)) {
            if (!hasFocus) {
                animateLabelColor(
                    R.color.details_window_box_label_disabled_color,
                    R.color.nc_blue
                )
            } else {
                animateLabelColor(
                    R.color.nc_blue,
                    R.color.details_window_box_label_disabled_color
                )
            }
        }
        animateLabelSize(hasFocus, TextUtils.isEmpty(text))
    }

    /**
     * Returns a color resource id, not a color value. For example, (false, "") gives the disabled
     * color, while (true, "") or (false, "12") gives blue.
     */
    fun getLabelColor(hasFocus: Boolean, value: String?): Int {
        return if (TextUtils.isEmpty(value) && !hasFocus)
            R.color.details_window_box_label_disabled_color
        else
            R.color.nc_blue
    }

    private fun setLabelColor(colorFromResources: Int) {
        labelView.setTextColor(ContextCompat.getColor(context, colorFromResources))
    }

    /** Each frame of animateLabelColor lands here. */
    override fun applyLabelColor(@ColorInt color: Int) {
        labelView.setTextColor(color)
    }

    /** Animates from the [from] color resource to the [to] color resource. */
    fun animateLabelColor(to: Int, from: Int) {
        // The resource ids are resolved to color ints first, because ArgbEvaluator blends those
        // ints channel by channel.
        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(context, from),
            ContextCompat.getColor(context, to)
        )
        animator.duration = 250
        animator.addUpdateListener(AnimationUpdateDispatcher(this))
        animator.start()
    }

    fun animateLabelSize(hasFocus: Boolean, textIsEmpty: Boolean) {
        val fontScale = resources.configuration.fontScale
        val displayMetrics = resources.displayMetrics

        // Gives the current label size divided by density and rounded up: a 32 px text size at
        // density 2 gives 16.
        val spEnlargedSize =
            Math.ceil(labelView.textSize.toDouble() / displayMetrics.density).toInt()
        if (hasFocus) {
            // Both sides of the comparison include fontScale. With fontScale 1.0 and a size of 16,
            // the label animates from 16 to 14 sp, and the start value is divided by fontScale to
            // get back to sp.
            if (spEnlargedSize > SP_UNENLARGED_SIZE * fontScale) {
                val animator = ValueAnimator.ofFloat(
                    ((spEnlargedSize / fontScale).toInt()).toFloat(),
                    SP_UNENLARGED_SIZE.toFloat()
                )
                animator.duration = 250
                animator.addUpdateListener(AnimationUpdateDispatcher(labelView))
                animator.start()
            }
        } else {
            if (textIsEmpty) {
                // Unfocused and empty: with fontScale 1.0 and a size of 14, 14 is below 16, so the
                // label animates from 14 to 16 sp. The return keeps the shrink step below from
                // also starting.
                if ((spEnlargedSize.toFloat()) < (SP_ENLARGED_SIZE * fontScale)) {
                    val animator = ValueAnimator.ofFloat(
                        ((spEnlargedSize / fontScale).toInt()).toFloat(),
                        SP_ENLARGED_SIZE.toFloat()
                    )
                    animator.duration = 250
                    animator.addUpdateListener(AnimationUpdateDispatcher(labelView))
                    animator.start()
                    return
                }
            }
            // Shrinks only when the label is above 14 scaled units, so a label already at 14 gets
            // no animator.
            if (spEnlargedSize > SP_UNENLARGED_SIZE * fontScale) {
                val animator = ValueAnimator.ofFloat(
                    ((spEnlargedSize / fontScale).toInt()).toFloat(),
                    SP_UNENLARGED_SIZE.toFloat()
                )
                animator.duration = 250
                animator.addUpdateListener(AnimationUpdateDispatcher(labelView))
                animator.start()
            }
        }
    }

    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        // A BoxTextView gets its focus state reported from here. Gaining focus also calls
        // performClick, which runs any click listener set on this container.
        if (textView != null) {
            onFocusUpdated(hasFocus, textView?.text.toString())
            if (hasFocus) {
                performClick()
            }
        } else if (editText != null) {
            if (hasFocus) {
                // An edit text is handed the focus instead, and its own onFocusChanged then
                // reports back through the callback.
                editText?.requestFocus()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setViewsEnabled(enabled)
    }

    /**
     * Only one child is updated: the text view when one was found, otherwise the edit text.
     */
    private fun setViewsEnabled(enabled: Boolean) {
        if (textView != null) {
            if (textView != null) {
                textView?.isEnabled = enabled
            }
        } else if ((editText != null) && (editText != null)) {
            editText?.isEnabled = enabled
        }
    }

    /**
     * Public route to set the label text. A null hint leaves the current label unchanged.
     */
    fun setBoxLayoutHint(hint: String?) {
        setLabelText(hint)
    }
}
