/*
 * Archive list adapter that passes its dependencies and the constant 2 to ArchiveItemAdapter, and
 * builds every item holder through the factory for the ADMINISTRATION integration.
 */
package app.expense

import android.view.ViewGroup
import app.archive.ArchiveViewHolder
import app.archive2.ItemFilter
import apprate.AppRateContract
import archive.ui.ArchiveItemAdapter
import archive2.ArchiveDiffCallback
import archive2.ArchiveViewHolderFactory
import integration.data.Integration
import metadata.MetadataHolder
import util.resources.ResourceProvider

class ArchiveListAdapter(
    resourceManager: ResourceProvider,
    diffCallback: ArchiveDiffCallback,
    archiveViewHolderFactory: ArchiveViewHolderFactory,
    appRateItemController: AppRateContract,
    archiveItemFilter: ItemFilter
) : ArchiveItemAdapter(
    resourceManager,
    diffCallback,
    archiveViewHolderFactory,
    appRateItemController,
    archiveItemFilter,
    2
) {

    /**
     * The integration is fixed at ADMINISTRATION whatever the item; viewHolderFactory and metadata
     * are inherited from ArchiveItemAdapter.
     */
    public override fun createItemHolder(parent: ViewGroup): ArchiveViewHolder {
        return viewHolderFactory.createViewHolder(Integration.ADMINISTRATION, parent, metadata)
    }
}
