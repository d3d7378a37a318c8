/*
 * Load status: idle, loading, or failed carrying its Throwable.
 */
package app.state

sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    data class LoadingFailed(val throwable: Throwable) : LoadState()
}
