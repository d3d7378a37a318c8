package delivery

import storage.MetadataDao
import xn.b_2

class ConnectionProvider(private val api: MetadataDao) {

    /**
     * Returns the DAO result as is, without inspecting or transforming it.
     */
    fun loadConnection(): b_2 {
        return api.clearAll()
    }
}
