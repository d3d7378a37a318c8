package integration.state

import io.reactivex.rxjava3.core.Completable as Item

/**
 * Provides the current state as an [Item]
 */
interface StateSource {
    /**
     * ConditionalStateSource rebuilds the Item from the current selection on every call.
     */
    fun observeState(): Item
}
