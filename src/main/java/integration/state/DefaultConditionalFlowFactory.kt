/*
 * Builds a Completable that runs FlowProducer when subscribed, hands its result to MenuCallbacks,
 * and turns any error into completion.
 */
package integration.state

import app.data.repository.MenuCallbacks
import app.repository.AppRepository
import io.reactivex.rxjava3.core.Completable as Item
import io.reactivex.rxjava3.core.Single

internal class DefaultConditionalFlowFactory(
    val repository: AppRepository
) : ConditionalFlowFactory {
    override fun create(enabled: Boolean, name: String): Item =
        Single.fromCallable(FlowProducer(enabled, name))
            .flatMapCompletable { MenuCallbacks(this@DefaultConditionalFlowFactory).apply(it) as Item }
            .onErrorComplete()
}
