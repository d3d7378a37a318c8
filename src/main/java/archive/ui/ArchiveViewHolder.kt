package archive.ui

/** The archive row holder under the name the view holder factory builds it by. */
typealias ArchiveViewHolder = ArchiveItemViewHolder
