/*
 * Handles the result of fetching Connect user data for ConnectLoginViewModel. The subscription
 * goes to the model's disposables. A success stores the data in loginData and then calls
 * login(false), and an error posts a one-time ShowError state mapped from the code.
 */
package app.login.connect

import app.common.UniqueEvent
import com.torrinex.blue.login.type.connect.ConnectLoginViewModel
import connect.auth.ConnectUserData
import login.ui.LoginState
import errors.ErrorMapper
import callback.ResultCallback
import io.reactivex.rxjava3.disposables.Disposable

class ConnectLoginCallback(
    private val model: ConnectLoginViewModel
) : ResultCallback<ConnectUserData>() {

    override fun onSubscribe(d: Disposable) {
        model.addDisposable(d)
    }

    override fun onSuccess(result: ConnectUserData) {
        model.loginData.connectUserData = result
        model.login(false)
    }

    override fun onError(code: Int) {
        model.uiState.value = UniqueEvent(LoginState.ShowError(ErrorMapper.map(code, false)))
    }
}
