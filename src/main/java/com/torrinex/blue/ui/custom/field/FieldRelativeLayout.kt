/*
 * Wraps one field text view with an icon, a hint label and a bottom line, all inflated from
 * blue_field_layout. After inflation it picks the last child that is a FieldEditTextView or
 * FieldTextView and registers itself as that child's FieldStateListener. From then on, text
 * reports toggle the hint, which shows only while the text is empty. Focus reports resize the
 * bottom line and mark both the line and the icon selected. When the layout itself gains focus
 * around an edit text, it passes focus down to it.
 */
package com.torrinex.blue.ui.custom.field

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.di3.ThemeAttrs
import app.ui.field.FieldDimensionSupplier
import app.ui.field.FieldStateListener
import com.torrinex.blue.expense.R

class FieldRelativeLayout : RelativeLayout, FieldStateListener {

    /**
     * Bottom line height while focused, computed on first use by FieldDimensionSupplier with
     * argument 1; the unfocused height below uses 0.
     */
    private val bottomLineSelectedSize by lazy(
        FieldDimensionSupplier(
            this,
            1
        )
    )

    private val bottomLineDefaultSize by lazy(
        FieldDimensionSupplier(
            this,
            0
        )
    )

    var hintView: TextView? = null
    var fieldIcon: ImageView? = null
    var bottomLine: View? = null
    private var textView: FieldTextView? = null
    private var editText: FieldEditTextView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Must run before the findViewById calls, which look up views from this layout.
        View.inflate(getContext(), R.layout.blue_field_layout, this)

        bottomLine = findViewById<View>(R.id.field_bottom_line)
        fieldIcon = findViewById<ImageView>(R.id.field_icon_img)

        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(
                attrs, ThemeAttrs.rangeAttrs
            )
            val iconDrawable = ta.getDrawable(0)
            // Icon comes from index 0 of rangeAttrs, and may be null, which clears the image.
            setFieldIcon(iconDrawable)
            ta.recycle()
        }

        hintView = findViewById<TextView>(R.id.field_hint_txt)
        // Read only after hintView is assigned, because setLabelText does nothing while hintView
        // is null; the label is index 1.
        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(
                attrs,
                ThemeAttrs.rangeAttrs
            )
            val label = ta.getString(1)
            setLabelText(label)
            ta.recycle()
        }
    }


    /*
         * UI Methods
         */
    private fun setBottomLineBackground(on: Boolean) {
        // Swaps the line height first, then the selected state, so the line's drawable can reflect
        // focus.
        setBottomLineSize(if (on) this.bottomLineSelectedSize else this.bottomLineDefaultSize)
        if (null != bottomLine) {
            val bottomLine = bottomLine
            bottomLine!!.isSelected = on
        }
    }

    private fun setBottomLineSize(size: Int) {
        // Requires bottomLine to be non-null, which holds only if the inflated layout contains
        // field_bottom_line.
        val layoutParams = bottomLine!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = size
        bottomLine!!.layoutParams = layoutParams
    }

    private fun setEditText(editText: FieldEditTextView?) {
        this.editText = editText
        if (null != editText) {
            val textView = editText
            textView.textChangeCallback = this
            setHintViewVisibility(textView.text.toString())
            // The flag was read from the edit text's own attributes when it was constructed.
            if (editText.requestFocusOnLoad) {
                textView.requestFocus()
            }
        }
    }

    private fun setFieldIcon(fieldIcon: Drawable?) {
        if (null != this.fieldIcon) {
            val imageView = this.fieldIcon
            imageView!!.setImageDrawable(fieldIcon)
        }
    }

    private fun setFieldIconSelected(selected: Boolean) {
        if (null != fieldIcon) {
            val imageView = fieldIcon
            imageView!!.isSelected = selected
        }
    }

    private fun setFieldTextView(view: View?) {
        if (null == view) {
            return
        }

        if (view is FieldEditTextView) {
            setEditText(view)
        } else if (view is FieldTextView) {
            setTextView(view)
        }
    }

    /**
     * Null or empty text shows the hint. Any other text makes it INVISIBLE, which keeps its space
     * in the layout so the field does not jump.
     */
    private fun setHintViewVisibility(selected: String?) {
        if (TextUtils.isEmpty(selected)) {
            if (null != hintView) {
                val hintView = hintView
                hintView!!.visibility = VISIBLE
            }
        } else {
            if (null != hintView) {
                val hintView = hintView
                hintView!!.visibility = INVISIBLE
            }
        }
    }

    private fun setLabelText(label: String?) {
        if (null != hintView) {
            val textView = hintView
            textView!!.text = label
        }
    }

    private fun setTextView(textView: FieldTextView?) {
        this.textView = textView
        if (null != textView) {
            val view = textView
            view.textChangeCallback = this
            setHintViewVisibility(view.text.toString())
        }
    }

    /*
         * FieldStateListener
         */
    override fun onValidated(focused: Boolean, input: String) {
        setHintViewVisibility(input)
    }

    /**
     * Focus reports drive the bottom line and icon together, so both stay in step with the child's
     * focus.
     */
    override fun onInvalidated(focused: Boolean, input: String) {
        setBottomLineBackground(focused)
        setFieldIconSelected(focused)
    }

    /*
         * View Lifecycle Callbacks
         */

    override fun onFinishInflate() {
        // Children inflated in init are added first and XML children afterwards. Scanning from the
        // end therefore picks the last matching child, and only that one is wired. With no match,
        // view stays null and nothing is registered.
        super.onFinishInflate()
        var view: View? = null
        val length = childCount
        var i = length - 1
        while (i >= 0) {
            if (getChildAt(i) is FieldEditTextView || getChildAt(i) is FieldTextView) {
                view = getChildAt(i)
                break
            } else {
                i--
            }
        }
        setFieldTextView(view)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)

        // A FieldTextView does not handle focus on its own, so the layout's focus drives the
        // visuals. An edit text is instead handed the focus, and its own callback then updates
        // them.
        if (null != textView) {
            val rv = textView
            val content = rv!!.text.toString()
            setBottomLineBackground(focused)
            setFieldIconSelected(focused)
        } else if (null != editText) {
            val et = editText
            if (focused && null != et) {
                et.requestFocus()
            }
        }
    }
}
