/*
 * Contract that returns a Completable for work on the item at an index.
 */
package app.state3

import io.reactivex.rxjava3.core.Completable

interface ItemLoader {
    fun loadItem(index: Int): Completable
}
