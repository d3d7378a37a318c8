package integration.state

import integration.model.Item

/**
 * Provides the current state as an [Item]
 */
internal interface StateSource {
    /**
     * ConditionalStateSource rebuilds the Item from the current selection on every call.
     */
    fun observeState(): Item
}
