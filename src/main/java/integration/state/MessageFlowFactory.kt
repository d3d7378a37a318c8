/*
 * Contract for turning an IntegrationState message into a Completable.
 */
package integration.state

import integration.model.IntegrationState as Message
import io.reactivex.rxjava3.core.Completable as Item

internal interface MessageFlowFactory {
    fun create(message: Message): Item
}
