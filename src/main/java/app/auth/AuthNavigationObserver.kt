/*
 * Feeds a Completable's outcome into the authentication navigation view model: the subscription is
 * added to the model's disposables, an error becomes a mapped result code, and completion
 * publishes the session paired with its authentication type.
 */
package app.auth

import app.connect.model.ConnectSession
import com.torrinex.blue.authentication.AuthenticationNavigationViewModel
import com.torrinex.blue.authentication.AuthenticationType
import io.reactivex.rxjava3.disposables.Disposable
import errors.ErrorMapper
import io.reactivex.rxjava3.core.CompletableObserver

class AuthNavigationObserver(
		val model: AuthenticationNavigationViewModel,
		val company: ConnectSession,
		val authentication: AuthenticationType) : CompletableObserver {

	override fun onError(throwable: Throwable) {
		model.resultCode.setValue(ErrorMapper.map(throwable, false))
	}

	override fun onSubscribe(disposable: Disposable) {
		model.addDisposable(disposable)
	}

	override fun onComplete() {
		model.loginResults.setValue(Pair(company, authentication))
	}
}
