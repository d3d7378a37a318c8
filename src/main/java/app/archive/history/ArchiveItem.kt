package app.archive.history

import metadata.MetadataHolder

/** One row of the history list. */
typealias ArchiveItem = MetadataHolder
