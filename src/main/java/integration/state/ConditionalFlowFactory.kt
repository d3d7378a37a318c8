package integration.state

import integration.model.Item

internal interface ConditionalFlowFactory {
    /**
     * The default implementation passes both enabled and name through to FlowProducer.
     */
    fun create(enabled: Boolean, name: String): Item
}
