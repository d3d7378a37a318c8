/*
 * Search input state: cleared, or searched with the entered text.
 */
package app.expense2

sealed class SearchState {
    object Cleared: SearchState()
    data class Searched(@JvmField val searchValue: String): SearchState()
}
