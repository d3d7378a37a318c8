/*
 * Chooses the archive search filter for an integration, so each one searches its own set of
 * metadata fields. ResourceFilter and SeveraFilter receive an int that selects a field set, and
 * several integrations share one setting.
 */
package app.archive2

import integration.data.Integration
import util.resources.ResourceProvider

/** Item filter factory that provides integration specific filters. */
internal class FilterFactory(

    private val resources: ResourceProvider,
) : ItemFilterFactory {

    /**
     * Each call builds a new filter; ADMINISTRATION and MELVIDOR, for example, both get
     * ResourceFilter type 0. UNKNOWN throws UnsupportedOperationException, so callers must have a
     * resolved integration first.
     */
    override fun createFilter(integration: Integration): ItemFilter {

        return when (integration) {
            Integration.ALREDEX -> ResourceFilter(resources, 1)
            Integration.DRAVOTIX -> ResourceFilter(resources, 3)
            Integration.ACCOUNTVIEW -> SeveraFilter(0)
            Integration.ADMINISTRATION -> ResourceFilter(resources, 0)
            Integration.EXPENSE_MANAGER -> ExpenseFilter()
            Integration.PROJECT_MANAGEMENT -> SeveraFilter(1)
            Integration.MELVIDOR -> ResourceFilter(resources, 0)
            Integration.SEVERA -> SeveraFilter(1)
            Integration.ZENNERA -> ResourceFilter(resources, 4)
            Integration.GALNOLIX -> ResourceFilter(resources, 2)
            Integration.UNKNOWN -> throw UnsupportedOperationException("ArchiveItemFilterFactory does not support: ${integration.appName}")
        }.let { return it }
    }
}
