/*
 * Contract for fetching one item by id as a single BaseResponse.
 */
package remote.lookup

import server2.BaseResponse
import io.reactivex.rxjava3.core.Single

interface RemoteLookup {
    fun fetchItem(id: String) : Single<BaseResponse>
}
