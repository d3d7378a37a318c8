package observer

import app.serverdata.NetworkErrorMapper
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer of a backend call that only completes (T is Unit). A failure arrives as the backend
 * error code of NetworkErrorMapper.
 */
abstract class ResultObserver<T> : CompletableObserver {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) = onError(NetworkErrorMapper.toErrorCode(e))

    abstract fun onError(e: Int)
}
