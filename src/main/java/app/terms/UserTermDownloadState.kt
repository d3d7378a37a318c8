/*
 * Models a user term download as pending, loading, completed, or failed along with its error.
 */
package app.terms

sealed class UserTermDownloadState {
    data class UserTermDownloadError(val error: Throwable) : UserTermDownloadState()
    object Completed : UserTermDownloadState()
    object Loading : UserTermDownloadState()
    object Pending : UserTermDownloadState()
}
