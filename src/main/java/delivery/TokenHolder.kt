package delivery

import storage.MetadataDao

/**
 * Keeps the DAO private and declares no members of its own.
 */
class TokenHolder(private val api: MetadataDao)
