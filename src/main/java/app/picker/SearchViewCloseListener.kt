package app.picker

import androidx.appcompat.widget.SearchView

/**
 * Closing the search field of a picker list clears the query, so the list's query listener shows
 * the whole list again. Returns false so the SearchView still collapses itself.
 */
class SearchViewCloseListener(private val searchView: SearchView) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        searchView.setQuery("", false)
        return false
    }
}
