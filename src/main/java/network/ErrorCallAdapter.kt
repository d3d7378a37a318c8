package network

import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.NetworkException
import app.logging.ResponseHandler

import requests.AbstractRequestExecutor

import do_.a_2.g_2
import lo.f_2
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * Fails every request with a [NetworkException] carrying the given code.
 */
class ErrorCallAdapter(log: ResponseHandler?) : AbstractRequestExecutor(log) {
    /**
     * call and key are not used; only operationId reaches the NetworkException.
     */
    override fun <T> executeRequest(
        operationId: Int,
        key: ApiEndpoint,
        call: Single<Response<T>>
    ): Single<T> {
        val errorSupplier = g_2(NetworkException(operationId))
        return f_2(errorSupplier, 0)
    }
}
