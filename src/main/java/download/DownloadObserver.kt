package download

import app.serverdata.NetworkErrorMapper
import com.torrinex.blue.api.NetworkException
import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer of one file download: a download the backend refused goes to onError with its status
 * code, any other failure (no connection, an exception, no file) to onFailure with
 * NetworkErrorMapper's code (55 when the download ends without a file).
 */
abstract class DownloadObserver<T : Any> : MaybeObserver<T> {

    abstract fun onError(errorCode: Int)

    abstract fun onFailure(errorCode: Int)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
        onFailure(55)
    }

    override fun onError(e: Throwable) {
        if (e is NetworkException) {
            onError(e.statusCode)
        } else {
            onFailure(NetworkErrorMapper.toErrorCode(e))
        }
    }
}
