/*
 * RecyclerView holder base that only fixes the P and E type parameters.
 */
package adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class GenericViewHolder<P, E>(itemView: View) : RecyclerView.ViewHolder(itemView)
