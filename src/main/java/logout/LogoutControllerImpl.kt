package logout

import app.auth4.SessionStateProvider
import app.auth4.SignInStateProvider
import app.auth4.TokenResolver
import com.torrinex.blue.domain.token.model.LoginType
import itemflow.TotalsFlowProvider
import app.ids.ItemModel
import xn.b_2
import xn.s_2
import zn.c_2

class LogoutControllerImpl(
    private val tokenRepository: TotalsFlowProvider,
    private val connectivity: SignInStateProvider,
    private val logoutUrlProvider: TokenResolver,
    private val sessionProvider: SessionStateProvider,
) : LogoutController {

    /**
     * The observer ignores success, error and subscription, so the result and any failure of
     * getTotals are dropped.
     */
    override fun logout() =
        tokenRepository.getTotals().b(LogoutObserver())

    /**
     * Every callback is intentionally empty.
     */
    class LogoutObserver : s_2<ItemModel> {
        override fun onSuccess(userModel: ItemModel) {
            //no-op
        }

        override fun a(e: Throwable) {
            //no-op
        }

        override fun b(d: c_2) {
            //no-op
        }
    }

    /**
     * Pure delegation, as in isSignedIn and observeSession below.
     */
    override fun getLogoutUrl(logoutType: LoginType): String {
        return logoutUrlProvider.resolveToken(logoutType)
    }

    override fun isSignedIn(): Boolean {
        return connectivity.isSignedIn()
    }

    override fun observeSession(): b_2 {
        return sessionProvider.observeSession()
    }
}
