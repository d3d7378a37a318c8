package integration.state

import integration.model.IntegrationState
import java.util.concurrent.Callable

/**
 * Makes the state that [DefaultConditionalFlowFactory] hands to the repository.
 */
internal class FlowProducer(private val enabled: Boolean, private val name: String) : Callable<IntegrationState> {
    override fun call(): IntegrationState = IntegrationState(enabled, name)
}
