package callback

import app.serverdata.NetworkErrorMapper
import com.torrinex.blue.api.NetworkException
import io.reactivex.rxjava3.core.SingleObserver

/**
 * SingleObserver of one backend call that hands failures on as codes: a refused call with the
 * backend's status code to onError(code), any other failure (no connection, an exception) with
 * NetworkErrorMapper's code to onRetrieveError, which goes to onError(code) unless overridden.
 */
abstract class ResultCallback<T : Any> : SingleObserver<T> {

    open fun onError(code: Int) {
    }

    open fun onRetrieveError(status: Int) {
        onError(status)
    }

    override fun onError(e: Throwable) {
        if (e is NetworkException) {
            onError(e.statusCode)
        } else {
            onRetrieveError(NetworkErrorMapper.toErrorCode(e))
        }
    }
}
