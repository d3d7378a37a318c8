/*
 * Draws a horizontal line under RecyclerView rows and reserves room for it in the item offsets.
 * Subclasses override shouldDrawDivider, which both getItemOffsets and onDraw consult, so spacing
 * and drawing agree.
 */
package app.ui.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ListDividerDecoration(val mPaint: Paint) : RecyclerView.ItemDecoration() {

    var leftOffset: Int = 0;
    var lastRowExcluded: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val position = params.viewLayoutPosition
        val itemCount = state.itemCount

        if (shouldDrawDivider(position, itemCount, parent.adapter))
            // Reserves a bottom gap equal to the paint's stroke width, truncated to whole pixels.
            outRect.set(0, 0, 0, mPaint.strokeWidth.toInt())
        else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Half the stroke centres the line in the reserved gap. With a 4px stroke the line sits at
        // bottom+2 and covers bottom to bottom+4.
        val offset = (mPaint.strokeWidth / 2).toInt()
        val numChildren = parent.childCount
        if (numChildren > 0) {
            for (i in 0 until numChildren) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val position = params.viewLayoutPosition
                if (shouldDrawDivider(position, state.itemCount, parent.adapter)) {
                    c.drawLine(leftOffset.toFloat(), (child.bottom + offset).toFloat(), child.right.toFloat(), (child.bottom + offset).toFloat(), mPaint)
                }
            }
        }
    }

    open fun shouldDrawDivider(position: Int, itemCount: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
        // Every row but the last gets a divider when an adapter is attached. The last row, or any
        // row without an adapter, gets one only when lastRowExcluded is false; with 5 items,
        // position 4 is the last row.
        return if (position != itemCount - 1 && adapter != null) {
            true
        } else !lastRowExcluded
    }

}
