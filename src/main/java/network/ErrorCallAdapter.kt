/*
 * Replaces request execution with an immediate failure: the given call is never subscribed, so
 * nothing goes over the network, and subscribers get onError with a NetworkException built from
 * operationId.
 */
package network

import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.NetworkException
import app.logging.ResponseHandler

import requests.AbstractRequestExecutor

import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * Fails every request with a [NetworkException] carrying the given code.
 */
class ErrorCallAdapter(log: ResponseHandler) : AbstractRequestExecutor(log) {
    override fun <T : Any> executeRequest(
        operationId: Int,
        key: ApiEndpoint,
        call: Single<Response<T>>
    ): Single<T> {
        return Single.error(NetworkException(operationId))
    }
}
