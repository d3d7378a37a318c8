package app.archive2

import integration.data.Integration

/** Filter factory used to create integration specific filter to search through archive. */
internal interface ItemFilterFactory {
    /**
     * Resolves and returns integration specific item filter.
     *
     * @param integration The integration for which the filter is created
     */
    fun createFilter(integration: Integration): ItemFilter
}
