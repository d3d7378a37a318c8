/*
 * A search state: either no search term, or a search holding its text.
 */
package app.expense.type

sealed class SearchState {
    internal object EmptySearch : SearchState()
    internal data class Searched(@JvmField val searchValue: String) : SearchState()
}
