/*
 * Receives the result of a token refresh request. On success it stores the session under the
 * company and selects it, then posts a Cancel action. On failure it posts a mapped error state
 * instead.
 */
package login.ui2

import app.common.UniqueEvent
import com.torrinex.blue.domain.company.CompanyState
import com.torrinex.blue.login.type.main.MainLoginViewModel
import company2.LoginSession
import login.ui.LoginState
import callback.ResultCallback
import errors.ErrorMapper
import io.reactivex.rxjava3.disposables.Disposable

class LoginCallback constructor(
    private val viewModel: MainLoginViewModel,
    private val companyId: String) : ResultCallback<LoginSession>() {
    override fun onSuccess(data: LoginSession) {
        // The returned id may differ from the one passed in. The later steps all use it, so the
        // token, the selection and the state land under the same key.
        val updatedCompanyId = viewModel.loginData.updateCompanyId(companyId, data)
        viewModel.loginData.putCompanyToken(updatedCompanyId, data)
        viewModel.loginData.selectCompany(updatedCompanyId)
        viewModel.loginData.setCompanyState(updatedCompanyId, CompanyState.ADDED)
        // Posted last, so that observers of loginActions see a company that is already added and
        // selected.
        viewModel.loginActions.postValue(UniqueEvent(LoginAction.Cancel))
    }

    override fun onSubscribe(disposable: Disposable) {
        viewModel.addDisposable(disposable)
    }

    override fun onError(errorCode: Int) {
        // postValue lets this run on the IO scheduler thread that delivers the result.
        viewModel.uiState.postValue(UniqueEvent(LoginState.ShowError(ErrorMapper.mapError(errorCode, false))))
    }
}
