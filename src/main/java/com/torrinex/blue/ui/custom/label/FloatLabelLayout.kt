/*
 * A vertical layout that creates its own label TextView from styled attributes and adds it as the
 * first child. Those attributes set its text, padding and text appearance. Any other TextView
 * added later offers its hint as the label text, and it is used only while no label text is set.
 */
package com.torrinex.blue.ui.custom.label

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.di3.ThemeAttrs
import com.torrinex.blue.expense.R

class FloatLabelLayout : LinearLayout {

    val labelView: TextView
    var hintText: CharSequence?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = VERTICAL

        // Fallback paddings converted from dp: left 0, top 4, right 3 and bottom 4. They apply
        // when the attribute is missing.
        val dtp = dpToPx(0f)
        val dtp2 = dpToPx(4f)
        val dtp3 = dpToPx(3f)
        val dtp4 = dpToPx(4f)
        val a = context.obtainStyledAttributes(attrs, ThemeAttrs.indicatorAttrs)

        // Attribute indices map as left 3, top 5, right 4 and bottom 2. The label text is index 0
        // and the text appearance is index 6.
        val paddingLeft = a.getDimensionPixelSize(3, dtp)
        val paddingTop = a.getDimensionPixelSize(5, dtp2)
        val paddingRight = a.getDimensionPixelSize(4, dtp3)
        val paddingBottom = a.getDimensionPixelSize(2, dtp4)

        hintText = a.getText(0)
        labelView = TextView(context)

        labelView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        labelView.setText(hintText)
        val textStyle =
            a.getResourceId(
                6,
                R.style.TextAppearance_AppCompat
            )
        labelView.setTextAppearance(textStyle)

        a.recycle()

        // Goes through the overridden addView, where the identity check keeps the label from
        // copying its own hint.
        addView(labelView)
    }

    private fun setFloatLabelHint(hint: CharSequence) {
        this.hintText = hint
        this.labelView.setText(hint)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Every other TextView passes through here, including children the inflater adds from XML
        // after construction.
        if (child is TextView && child !== labelView) {
            setTextView(child)
        }

        super.addView(child, index, params)
    }

    private fun setTextView(textView: TextView) {
        // Only an empty label takes a child's hint, so the first TextView with a non-empty hint
        // wins. Later ones leave it unchanged.
        if (TextUtils.isEmpty(hintText)) {
            val hintText = textView.getHint()
            setFloatLabelHint(hintText)
        }
    }

    /**
     * toInt truncates toward zero. For example, 3dp at density 1.5 gives 4.5, which becomes 4 px.
     */
    fun dpToPx(dp: Float): Int {
        val r = getResources()
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.displayMetrics
        ).toInt()
        return px
    }

    fun setFloatLabelHint(resId: Int) {
        val s = getResources().getString(resId)
        setFloatLabelHint(s)
    }
}
