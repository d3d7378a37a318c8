/*
 * A request executor that never performs a request. Each call ignores the given Single and fails
 * at once with a NetworkException that carries the request id, so nothing here subscribes to the
 * network call.
 */
package app.connect2

import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.NetworkException
import app.logging.ResponseHandler

import requests.AbstractRequestExecutor
import retrofit2.Response
import io.reactivex.rxjava3.core.Single

class NetworkErrorResponse(responseHandler: ResponseHandler) : AbstractRequestExecutor(responseHandler) {
    override fun <T : Any> executeRequest(requestId: Int, request: ApiEndpoint, single: Single<Response<T>>): Single<T> {
        val exception = NetworkException(requestId)
        return Single.error(exception)
    }
}
