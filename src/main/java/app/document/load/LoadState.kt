/*
 * Events a load publishes: the decoded document, the failure, or the disposable of a follow-up
 * caching job.
 */
package app.document.load

import io.reactivex.rxjava3.disposables.Disposable
sealed class LoadState {
    data class DocumentLoaded(val loadableDocument: LoadableDocument) : LoadState()
    data class DocumentLoadError(val error: Throwable) : LoadState()
    data class Subscribed(val disposable: Disposable) : LoadState()
}
