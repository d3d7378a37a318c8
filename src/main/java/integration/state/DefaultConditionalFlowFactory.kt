package integration.state

import app.data.repository.MenuCallbacks
import app.repository.AppRepository
import integration.model.Item
import source.CallableSource
import source.FlatMapSource

internal class DefaultConditionalFlowFactory(
    val repository: AppRepository
) : ConditionalFlowFactory {
    /**
     * Builds a new FlowProducer on every call and flat-maps it through MenuCallbacks bound to this
     * factory.
     */
    override fun create(enabled: Boolean, name: String): Item =
        FlatMapSource(CallableSource(FlowProducer(enabled, name)),
            MenuCallbacks(this@DefaultConditionalFlowFactory))
            .settled()
}
