/*
 * Holder base whose subclasses bind one typed payload at an adapter position.
 */
package adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class PayloadViewHolder<P>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(position: Int, payload: P)
}
