/*
 * Card row whose item is bound once in init; bind only requires the payload to be a
 * MetadataHolder.
 */
package apprate

import app.archive.ArchiveViewHolder
import app.databinding.SimpleItemBinding
import metadata.MetadataHolder

class AppRateViewHolder(binder: SimpleItemBinding, item: SimpleItem) : ArchiveViewHolder(binder.root) {

    init {
        binder.setItem(item)
    }

    override fun bind(position: Int, payload: Any?) {
        payload as MetadataHolder
    }
}
