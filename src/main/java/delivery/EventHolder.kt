package delivery

import storage.MetadataDao

class EventHolder(private val api: MetadataDao)
