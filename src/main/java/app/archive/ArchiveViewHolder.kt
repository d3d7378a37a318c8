package app.archive

import adapter.holder.PayloadViewHolder
import android.view.View
import metadata.MetadataHolder

/**
 * Base for archive row holders; the adapter casts every bound holder to this type.
 */
abstract class ArchiveViewHolder<T : MetadataHolder>(itemView: View) : PayloadViewHolder<T>(itemView)
