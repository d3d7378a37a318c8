/*
 * Contract for creating a Completable from an enabled flag and a name.
 */
package integration.state

import io.reactivex.rxjava3.core.Completable as Item

internal interface ConditionalFlowFactory {
    fun create(enabled: Boolean, name: String): Item
}
