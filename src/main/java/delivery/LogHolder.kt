package delivery

import storage.MetadataDao

/**
 * Keeps the DAO private and declares no members of its own.
 */
class LogHolder(private val api: MetadataDao)
