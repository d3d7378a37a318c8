package requests

import app.logging.ResponseHandler
import com.torrinex.blue.api.ApiEndpoint
import retrofit2.Response
import mappers.ResponseMapper
import io.reactivex.rxjava3.core.Single

/**
 * Class with some basic algorithms for request executors
 *
 */
abstract class AbstractRequestExecutor(val dispatcher: ResponseHandler) : RequestExecutor {


    /**
     * Each emitted Response goes through ResponseMapper, which is given this executor, the
     * endpoint metadata and the original request Single.
     */
    override fun <T : Any> execute(
            requestMetaData: ApiEndpoint,
            request: Single<Response<T>>
    ): Single<T> =
            request.flatMap(ResponseMapper(this, requestMetaData, request))

    /**
     * Wraps the raw request
     *
     * @param requestMetaData metadata about certain request
     * @param request         request that returns Single<Response<T>>
     * @return Single object on which the subscribers can subscribe
     */
    abstract fun <T : Any> executeRequest(
            requestType: Int,
            requestMetaData: ApiEndpoint,
            request: Single<Response<T>>
    ): Single<T>

}
