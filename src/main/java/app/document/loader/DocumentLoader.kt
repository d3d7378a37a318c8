/*
 * Loads one item by its source string, reporting only completion.
 */
package app.document.loader

import io.reactivex.rxjava3.core.Completable
interface DocumentLoader {

    fun load(source: String): Completable

}
