package app.login.state

import com.torrinex.blue.login.LoginActViewModel

class LoginObserver(private val viewModel: LoginActViewModel) : xn.c_2 {

    /**
     * Any error becomes LoginFailed; completion returns the state to Idle.
     */
    override fun a(e: Throwable) {
        viewModel.loginState.j(LoginState.LoginFailed(e))
    }

    override fun b(d: zn.c_2) {
        viewModel.addDisposable(d)
    }

    override fun onComplete() {
        viewModel.loginState.j(LoginState.Idle)
    }

}
