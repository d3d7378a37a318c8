/*
 * Receives the final result of a revoke call and posts Completed or RevokeError to the view
 * model's revoke results as a one-time event.
 */
package app.tokenrevoke

import app.common.UniqueEvent
import app.ids.ItemModel
import com.torrinex.blue.authentication.token.revoke.TokenRevokeViewModel
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

class TokenRevokeCompletionObserver(private val viewModel: TokenRevokeViewModel) : SingleObserver<ItemModel> {

    /**
     * Registers the subscription with the view model.
     */
    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onSuccess(t: ItemModel) {
        viewModel.revokeResults.value = UniqueEvent(RevokeState.Completed)
    }

    override fun onError(e: Throwable) {
        viewModel.revokeResults.value = UniqueEvent(RevokeState.RevokeError(e))
    }

}
