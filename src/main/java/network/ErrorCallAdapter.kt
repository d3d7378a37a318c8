package network

import com.torrinex.blue.api.ApiEndpoint
import com.torrinex.blue.api.NetworkException
import app.logging.ResponseHandler
import qq.w_2
import requests.AbstractRequestExecutor
import xn.q_2
import do_.a_2.g_2
import lo.f_2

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
        call: q_2<w_2<T>>
    ): q_2<T> {
        val errorSupplier = g_2(NetworkException(operationId))
        return f_2(errorSupplier, 0)
    }
}
