/*
 * Wraps a MessageAction, built from this factory and the given message, in a Completable, so the
 * action runs on each subscription.
 */
package integration.state

import app.repository.AppRepository
import integration.model.IntegrationState as Message
import com.google.firebase.inappmessaging.internal.MessageAction
import io.reactivex.rxjava3.core.Completable as Item

internal class DefaultMessageFlowFactory(
    val repository: AppRepository
) : MessageFlowFactory {
    override fun create(message: Message): Item =
        Item.fromAction(MessageAction(this, message))
}
