package remote.lookup

import server2.BaseResponse
import rx.Single

interface RemoteLookup {
    /**
     * Emits a single response, or an error.
     */
    fun fetchItem(id: String) : Single<BaseResponse>
}
