/*
 * Wraps a private MetadataDao and declares no members of its own.
 */
package delivery

import storage.MetadataDao

class QueueHolder(private val api: MetadataDao)
