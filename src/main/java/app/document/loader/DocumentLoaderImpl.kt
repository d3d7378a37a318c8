/*
 * Fetches the item through RemoteLookup, drops its value and turns any error into completion, so
 * callers never see a failure; a null result from the fetch throws at once.
 */
package app.document.loader

import remote.lookup.RemoteLookup

import java.util.Objects
import io.reactivex.rxjava3.core.Completable

internal class DocumentLoaderImpl(private val repository: RemoteLookup) : DocumentLoader {

    override fun load(source: String): Completable {
        val single = repository.fetchItem(source)
        Objects.requireNonNull(single, "single is null")
        return single.ignoreElement().onErrorComplete()
    }

}
