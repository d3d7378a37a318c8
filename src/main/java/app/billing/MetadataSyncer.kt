/*
 * Runs one metadata sync as a Completable that completes or fails.
 */
package app.billing

import io.reactivex.rxjava3.core.Completable
interface MetadataSyncer {

    fun sync(): Completable
}
