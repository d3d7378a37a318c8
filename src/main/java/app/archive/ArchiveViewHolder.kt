package app.archive

import adapter.holder.PayloadViewHolder
import android.view.View
import metadata.MetadataHolder

/**
 * Base for archive row holders; the adapter casts every bound holder to this type.
 */
abstract class ArchiveViewHolder(itemView: View) : PayloadViewHolder<Any?>(itemView) {

    /** Rows with a document get their MetadataHolder through bindItem. */
    override fun bind(position: Int, payload: Any?) = bindItem(position, payload as MetadataHolder)

    open fun bindItem(position: Int, item: MetadataHolder) {}
}
