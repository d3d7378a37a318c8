package app.callbacks

import app.serverdata.NetworkErrorMapper
import com.torrinex.blue.api.NetworkException
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer of one document call that hands its outcome on as plain values: a call refused by the
 * backend goes to observeDocument with the backend's status code, any other failure (no
 * connection, an exception) to onSelectionChanged with NetworkErrorMapper's code, a result to
 * onResult and the subscription to onFailure.
 */
abstract class ResultCallback : SingleObserver<Any> {

    abstract fun onSelectionChanged(status: Int)

    abstract fun observeDocument(code: Int)

    abstract fun onResult(data: Any)

    abstract fun onFailure(disposable: Disposable)

    override fun onSubscribe(d: Disposable) = onFailure(d)

    override fun onSuccess(t: Any) = onResult(t)

    override fun onError(e: Throwable) {
        if (e is NetworkException) {
            observeDocument(e.statusCode)
        } else {
            onSelectionChanged(NetworkErrorMapper.toErrorCode(e))
        }
    }
}
