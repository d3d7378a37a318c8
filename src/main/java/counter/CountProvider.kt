/*
 * Exposes the count as an Observable stream of integers.
 */
package counter

import io.reactivex.rxjava3.core.Observable
interface CountProvider {
    fun getCount(): Observable<Int>
}
