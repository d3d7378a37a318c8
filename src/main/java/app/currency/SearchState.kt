/*
 * Search state that is either idle or searched with the entered value.
 */
package app.currency

sealed class SearchState {
    object Idle : SearchState()
    data class Searched(val searchValue: String) : SearchState()
}
