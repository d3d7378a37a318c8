package integration.state

import app.repository.AppRepository
import app.repository.Message
import com.google.firebase.inappmessaging.internal.MessageAction
import completion.ActionCompletion
import integration.model.Item

internal class DefaultMessageFlowFactory(
    val repository: AppRepository
) : MessageFlowFactory {
    /**
     * Each call wraps the message in a new MessageAction bound to this factory.
     */
    override fun create(message: Message): Item =
        ActionCompletion(MessageAction(this, message))
}
