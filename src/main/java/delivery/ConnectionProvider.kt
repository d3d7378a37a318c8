/*
 * Hands out the DAO's clearAll Completable as the result of loadConnection.
 */
package delivery

import storage.MetadataDao
import io.reactivex.rxjava3.core.Completable

class ConnectionProvider(private val api: MetadataDao) {

    fun loadConnection(): Completable {
        return api.clearAll()
    }
}
