package requests

import com.torrinex.blue.api.ApiEndpoint
import retrofit2.Response
import io.reactivex.rxjava3.core.Single

/**
 * Provides and interface for request executors
 *
 */
interface RequestExecutor {

    /**
     * Wraps the raw request
     *
     * @param requestMetaData metadata about certain request
     * @param request         request that returns Single<Response<T>>
     * @return Single object on which the subscribers can subscribe
     */
    fun <T : Any> execute(
            requestMetaData: ApiEndpoint,
            request: Single<Response<T>>
    ): Single<T>

}
