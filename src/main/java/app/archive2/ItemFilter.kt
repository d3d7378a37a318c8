package app.archive2

import metadata.MetadataHolder

/**
 * Stateful: search runs over the items from the latest setItems call and updates query.
 */
interface ItemFilter {
    /** Filter query used for search. */
    val query: String?

    /** @return `true` if current filter query is empty. */
    fun isEmpty(): Boolean

    /** Set items used for filtering */
    fun setItems(items: List<MetadataHolder>)

    /**
     * Performs search on currently set list of items.
     *
     * @return Filtered items.
     */
    fun search(query: CharSequence): List<MetadataHolder>
}
