/*
 * Models screen state as idle, loading, success, or an error carrying its throwable.
 */
package customdata2

sealed class UiState {
    object Idle : UiState()
    object Success : UiState()
    object Loading : UiState()
    data class Error(val throwable: Throwable) : UiState()
}
