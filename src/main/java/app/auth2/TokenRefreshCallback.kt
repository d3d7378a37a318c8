package app.auth2

import app.common.UniqueEvent
import callback.ResultCallback
import com.torrinex.blue.authentication.token.invalid.refresh.TokenRefreshViewModel
import company2.LoginSession
import errors.ErrorMapper
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Takes the company token issued for the password the user typed again: stores it and reports
 * Success, or reports the mapped error. Either way the form is enabled again.
 */
class TokenRefreshCallback(private val viewModel: TokenRefreshViewModel) : ResultCallback<LoginSession>() {

    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onSuccess(result: LoginSession) {
        viewModel.tokenRefreshGateway.saveToken(viewModel.credentials.getSelectedCompanyId().orEmpty(), result.token)
        viewModel.formEnabled.set(true)
        viewModel.uiStateEvents.postValue(UniqueEvent(TokenRefreshState.Success))
    }

    override fun onError(code: Int) {
        viewModel.formEnabled.set(true)
        viewModel.uiStateEvents.postValue(UniqueEvent(TokenRefreshState.Error(ErrorMapper.map(code, false))))
    }
}
