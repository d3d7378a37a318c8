/*
 * Contract for a Completable source; IntegrationSourceResolver implements it by the selected
 * integration.
 */
package delivery

import io.reactivex.rxjava3.core.Completable
interface SourceResolver {
    fun resolve(): Completable
}
