/*
 * Implements LogoutController by handing each call to one injected collaborator. Logout subscribes
 * to TotalsFlowProvider.getTotals, the URL comes from TokenResolver.resolveToken, the signed-in
 * check comes from SyncFreshness.isFresh, and the session Completable comes from
 * ItemProvider.provide.
 */
package logout

import app.auth4.ItemProvider
import app.auth4.SyncFreshness
import app.auth4.TokenResolver
import com.torrinex.blue.domain.token.model.LoginType
import itemflow.TotalsFlowProvider
import app.ids.ItemModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable



class LogoutControllerImpl(
    private val tokenRepository: TotalsFlowProvider,
    private val connectivity: SyncFreshness,
    private val logoutUrlProvider: TokenResolver,
    private val sessionProvider: ItemProvider,
) : LogoutController {

    /**
     * Fire-and-forget: LogoutObserver drops both the result and any error. The Disposable is not
     * kept, so the caller can neither cancel the call nor learn its outcome.
     */
    override fun logout() =
        tokenRepository.getTotals().subscribe(LogoutObserver())

    class LogoutObserver : SingleObserver<ItemModel> {
        override fun onSuccess(userModel: ItemModel) {
            //no-op
        }

        override fun onError(e: Throwable) {
            //no-op
        }

        override fun onSubscribe(d: Disposable) {
            //no-op
        }
    }

    override fun getLogoutUrl(logoutType: LoginType): String {
        return logoutUrlProvider.resolveToken(logoutType)
    }

    override fun isSignedIn(): Boolean {
        return connectivity.isFresh()
    }

    override fun observeSession(): Completable {
        return sessionProvider.provide()
    }
}
