package integration.state

import app.repository.Message
import integration.model.Item

internal interface MessageFlowFactory {
    /**
     * The default implementation turns the message into an ActionCompletion.
     */
    fun create(message: Message): Item
}
