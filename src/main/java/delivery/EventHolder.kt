package delivery

import storage.MetadataDao

class EventHolder(private val api: MetadataDao) {
    /** The DAO, as the sent-documents tab reads it. */
    val repository: MetadataDao get() = api
}
