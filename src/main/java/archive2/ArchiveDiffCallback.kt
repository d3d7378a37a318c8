/*
 * Gives DiffUtil two MetadataHolder snapshots: callers fill oldItems in place and assign newItems
 * before diffing. Items match on metadata, and contents match on whole-holder equality.
 */
package archive2

import androidx.recyclerview.widget.DiffUtil
import metadata.MetadataHolder

class ArchiveDiffCallback : DiffUtil.Callback() {

    val oldItems: MutableList<MetadataHolder> = ArrayList()
    var newItems: List<MetadataHolder> = ArrayList()

    override fun areContentsTheSame(position1: Int, position2: Int): Boolean {
        val first = oldItems[position1]
        val second = newItems[position2]
        // Two holders lacking metadata never count as unchanged, so they are always rebound.
        return if (first.hasMetadata() && second.hasMetadata()) first == second else false
    }

    override fun areItemsTheSame(position1: Int, position2: Int) =
        oldItems[position1].metadata == newItems[position2].metadata

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size
}
