/*
 * Reports a login Completable to LoginActViewModel: the subscription goes to addDisposable,
 * completion posts LoginState.Idle, and an error posts LoginFailed carrying the throwable.
 */
package app.login.state

import com.torrinex.blue.login.LoginActViewModel
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class LoginObserver(private val viewModel: LoginActViewModel) : CompletableObserver {

    override fun onError(e: Throwable) {
        viewModel.loginState.postValue(LoginState.LoginFailed(e))
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onComplete() {
        viewModel.loginState.postValue(LoginState.Idle)
    }

}
