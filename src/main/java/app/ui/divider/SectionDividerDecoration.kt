/*
 * Suppresses dividers below header rows (view type 0), above them, and after the last row. With a
 * header at position 3, rows 2 and 3 get none.
 */
package app.ui.divider

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class SectionDividerDecoration(paint: Paint) : ListDividerDecoration(paint) {

    override fun shouldDrawDivider(position: Int, itemCount: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
        return if (position != itemCount - 1 && adapter != null) {
            if (adapter.getItemViewType(position) == 0) {
                return false
            }
            if (adapter.getItemViewType(position + 1) == 0) {
                return false
            }
            true
        } else false
    }
}
