package delivery

import storage.MetadataDao

/**
 * Keeps the DAO private; the class body is empty.
 */
class CacheHolder(private val api: MetadataDao) {

}
