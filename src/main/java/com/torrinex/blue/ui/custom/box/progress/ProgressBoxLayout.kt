/*
 * Relative container holding a label, a small progress bar pinned to the right edge, and one
 * watched BoxEditText or BoxTextView placed below the label and left of the bar. Each box view
 * added directly to it registers this container as its TextChangeCallback. The child's text and
 * focus events then recolor and resize the label, either at once or through 250 ms animators. The
 * bar's visibility comes from a layout attribute or from setProgressVisibility. Focus and enabled
 * state are passed on to the watched child, and the text view wins when both kinds were added.
 */
package com.torrinex.blue.ui.custom.box.progress

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.animation.AnimationUpdateDispatcher
import app.callbacks.DispatchRunnable
import com.torrinex.blue.expense.R
import com.torrinex.blue.ui.custom.box.BoxEditText
import com.torrinex.blue.ui.custom.box.BoxTextView
import dimen.convertToDimenPixels
import textchange.TextChangeCallback

class ProgressBoxLayout(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), TextChangeCallback {

    private var labelView: TextView
    private var progressBar: ProgressBar

    private var editText: BoxEditText? = null
    private var textView: BoxTextView? = null

    init {
        // Both the bar and the label get generated ids, because the rules in alignBelowLabel refer
        // to them by id.
        progressBar =
            ProgressBar(context, null, android.R.attr.progressBarStyleSmall).apply {
                id = generateViewId()
            }


        attrs?.apply {
            // The bar must exist before this read, since index 1 sets its visibility. The default
            // is GONE when the attribute is missing.
            val adapterAttrs = context.obtainStyledAttributes(this, R.styleable.ProgressBoxLayout)
            setProgressVisibility(adapterAttrs.getInt(1, View.GONE))
            adapterAttrs.recycle()
        }

        labelView = TextView(context, null, 0, R.style.BoxLayoutLabelStyle).apply {
            id = generateViewId()
            isClickable = false
            isFocusable = false
            setBackgroundResource(0)
        }

        attrs?.apply {
            // A second read is needed because the label is created only after the first read.
            // Index 0 is the label text, and null leaves it unchanged.
            val adapterAttrs = context.obtainStyledAttributes(this, R.styleable.ProgressBoxLayout)
            setLabelText(adapterAttrs.getString(0))
            adapterAttrs.recycle()
        }

        // Both calls reach the overridden addView, where neither view matches a box type, so both
        // are laid out but not watched. The label gets RelativeLayout's default wrap-content
        // params with no rules.
        addView(progressBar, getProgressBarLayoutParams())
        addView(labelView)
    }

    private fun getProgressBarLayoutParams(): LayoutParams {
        // Builds square bar params from 24f through convertToDimenPixels, with 8f margins on both
        // sides, centered vertically and aligned to the parent's right edge.
        return LayoutParams(
            24f.convertToDimenPixels(resources),
            24f.convertToDimenPixels(resources)
        ).also {
            it.rightMargin = 8f.convertToDimenPixels(resources)
            it.leftMargin = 8f.convertToDimenPixels(resources)
            it.addRule(CENTER_VERTICAL)
            it.addRule(ALIGN_PARENT_RIGHT)
        }
    }

    /**
     * Only the view itself is checked, with no descent into nested groups, so a box view wrapped
     * in another group is neither watched nor aligned. A later match replaces the stored reference
     * of the same type.
     */
    private fun setViewToListenTo(v: View?) {
        when (v) {
            null -> return
        }
        if (v is BoxEditText) {
            val boxEllipsizeEditText = v
            editText = boxEllipsizeEditText
            setEditText(boxEllipsizeEditText)
        } else if (v is BoxTextView) {
            val boxTextView = v
            textView = boxTextView
            setTextView(boxTextView)
        }
    }

    private fun setEditText(e: BoxEditText) {
        val text = e.text
        if (text != null) {
            // Sets the starting color with focus taken as false: an empty field shows the disabled
            // color, and a filled one shows blue.
            setLabelColor(getLabelColor(false, text.toString()))
        }
        e.setTextChangeCallback(this)
        // The DispatchRunnable built on the edit text is queued through post, so it runs after
        // this call rather than during it.
        e.post(DispatchRunnable(e))
        alignBelowLabel(e)
    }

    private fun setTextView(tv: BoxTextView) {
        setLabelColor(getLabelColor(false, tv.text.toString()))
        tv.setTextChangeCallback(this)
        alignBelowLabel(tv)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // super.addView runs first, so the child already holds RelativeLayout params when
        // alignBelowLabel casts them. Children inflated from XML arrive here after the
        // constructor.
        super.addView(child, index, params)
        setViewToListenTo(child)
    }

    private fun setLabelText(text: String?) {
        if (text != null) {
            labelView.text = text
        }
    }

    override fun onTextUpdated(hasFocus: Boolean, text: String?) {
        // The box views shown pass hasFocus as true on every change, so from them the color comes
        // out blue and the size can only shrink.
        setLabelColor(getLabelColor(hasFocus, text))
        animateLabelSize(hasFocus, TextUtils.isEmpty(text))
    }

    override fun onFocusUpdated(hasFocus: Boolean, text: String?) {
        // Only an empty field animates its color: losing focus fades blue to the disabled color,
        // and gaining focus fades the disabled color back to blue.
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
     * Returns a resource id, not a color value. For example, (false, null) gives the disabled
     * color, and (false, "5") gives blue.
     */
    fun getLabelColor(hasFocus: Boolean, value: String?): Int {
        return if (TextUtils.isEmpty(value) && !hasFocus)
            R.color.details_window_box_label_disabled_color
        else
            R.color.nc_blue
    }

    private fun setLabelColor(res: Int) {
        labelView.setTextColor(ContextCompat.getColor(context, res))
    }

    /** Each frame of animateLabelColor lands here. */
    override fun applyLabelColor(@ColorInt color: Int) {
        labelView.setTextColor(color)
    }

    /** Animates from the [from] color resource to the [to] color resource. */
    fun animateLabelColor(to: Int, from: Int) {
        // The resource ids are turned into color ints first, because ArgbEvaluator interpolates
        // those ints channel by channel.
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

        // Gives the label's pixel size over density, rounded up: 28 px at density 2 gives 14.
        val spEnlargedSize =
            Math.ceil(labelView.textSize.toDouble() / displayMetrics.density).toInt()
        if (hasFocus) {
            // Focused: with fontScale 1.0, a size of 16 exceeds 14, so the label animates from 16
            // to 14 sp. Dividing by fontScale converts the start back to sp.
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
                // Unfocused and empty: a size of 14 is below 16 times fontScale 1.0, so the label
                // animates from 14 to 16 sp. The return skips the shrink check below.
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
            // Shrinks only above 14 scaled units, so a label already at 14 starts no animator.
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

    fun alignBelowLabel(view: View) {
        // The cast holds because a child of this layout carries RelativeLayout params once added.
        // Together the three rules stretch the child from the parent's left edge to the bar's left
        // edge, directly under the label. Reassigning layoutParams requests a new layout so the
        // rules take effect.
        val actionLayoutParams =
            view.layoutParams as RelativeLayout.LayoutParams
        actionLayoutParams.addRule(RelativeLayout.BELOW, labelView.id)
        actionLayoutParams.addRule(RelativeLayout.LEFT_OF, progressBar.id)
        actionLayoutParams.addRule(ALIGN_PARENT_LEFT)
        view.layoutParams = actionLayoutParams
    }

    fun setProgressVisibility(visibility: Int) {
        // Expects a View visibility constant such as View.GONE, which is also the attribute
        // default read in init.
        progressBar.visibility = visibility
    }

    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        if (textView != null) {
            // A BoxTextView gets its focus state reported from here. Gaining focus also calls
            // performClick, running any click listener set on this container.
            onFocusUpdated(hasFocus, textView?.text.toString())
            if (hasFocus) {
                performClick()
            }
        } else if (editText != null) {
            if (hasFocus) {
                // An edit text receives the focus instead, and its own onFocusChanged reports back
                // through the callback.
                editText?.requestFocus()
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setViewsEnabled(enabled)
    }

    private fun setViewsEnabled(enabled: Boolean) {
        // Only one child is updated, with the text view taking precedence over the edit text.
        if (textView != null) {
            if (textView != null) {
                textView?.isEnabled = enabled
            }
        } else if ((editText != null) && (editText != null)) {
            editText?.isEnabled = enabled
        }
    }

    companion object {
        const val INITIAL_FLAG = 0
        /**
         * Sizes in sp: an unfocused, empty field grows the label toward 16, and every other state
         * shrinks it toward 14.
         */
        private const val SP_ENLARGED_SIZE = 16
        private const val SP_UNENLARGED_SIZE = 14
    }
}
