/*
 * Chooses the archive list adapter for an integration from three adapter classes. Each adapter
 * gets the same resources, diff callback, view holder factory and data source, plus a filter built
 * for that integration; two of the classes also take a trailing integer. The one
 * ArchiveDiffCallback instance is shared by every adapter this factory creates. Integrations
 * without a branch throw UnsupportedOperationException.
 */
package archive2

import app.archive.ArchiveListAdapter
import app.expense.ArchiveListAdapter as ExpenseArchiveListAdapter
import apprate.AppRateContract
import app.archive2.ItemFilterFactory
import archive.ui.ArchiveItemAdapter
import archive.ui2.ArchiveListAdapter as InvoiceArchiveListAdapter
import integration.data.Integration
import util.resources.ResourceProvider

internal class ArchiveItemAdapterFactory(
    private val resourceManager: ResourceProvider,
    private val diffCallback: ArchiveDiffCallback,
    private val viewHolderFactory: ArchiveViewHolderFactory,
    private val dataSource: AppRateContract,
    private val integrationProvider: ItemFilterFactory
) {
    /**
     * A new adapter and a new filter are created on every call; nothing is cached.
     */
    fun createAdapter(integration: Integration): ArchiveListAdapter {
        return when (integration) {
            // Only ADMINISTRATION uses the expense adapter, which takes no trailing integer.
            Integration.ADMINISTRATION -> ExpenseArchiveListAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration)
            )

            // ZENNERA passes 2 to the invoice adapter; MELVIDOR passes the same value to
            // ArchiveItemAdapter.
            Integration.ZENNERA -> InvoiceArchiveListAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration),
                2
            )

            // DRAVOTIX is the only branch passing 3.
            Integration.DRAVOTIX -> ArchiveItemAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration),
                3
            )

            // EXPENSE_MANAGER passes 1 to ArchiveItemAdapter, while GALNOLIX passes 1 to the
            // invoice adapter.
            Integration.EXPENSE_MANAGER -> ArchiveItemAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration),
                1
            )

            // Both integrations get identical adapters, differing only in the integration handed
            // to createFilter.
            Integration.SEVERA,
            Integration.PROJECT_MANAGEMENT -> ArchiveItemAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration),
                4
            )

            // ALREDEX and ACCOUNTVIEW both pass 0, but to different adapter classes.
            Integration.ALREDEX -> InvoiceArchiveListAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration),
                0
            )

            Integration.MELVIDOR -> ArchiveItemAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration),
                2
            )

            Integration.ACCOUNTVIEW -> ArchiveItemAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration),
                0
            )

            // GALNOLIX is the last supported case; any other Integration value falls to the else
            // branch and throws.
            Integration.GALNOLIX -> InvoiceArchiveListAdapter(
                resourceManager,
                diffCallback,
                viewHolderFactory,
                dataSource,
                integrationProvider.createFilter(integration),
                1
            )

            else -> throw UnsupportedOperationException(
                "ArchiveItemAdapterFactory does not support: ${integration.appName}"
            )
        }
    }
}
