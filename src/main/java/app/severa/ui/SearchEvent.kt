/*
 * Search screen events: a submitted query, or clearing the search.
 */
package app.severa.ui

sealed class SearchEvent {
    data class Searched(val searchValue: String) : SearchEvent()
    object ClearSearch : SearchEvent()
}
