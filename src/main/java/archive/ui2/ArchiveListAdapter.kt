/*
 * Subclasses the shared archive list adapter only to fix which integration every row holder is
 * built for; everything else comes from the base class. The viewType given to the constructor is
 * read on each createItemHolder call, so one adapter instance produces a single kind of holder for
 * its whole life.
 */
package archive.ui2

import android.view.ViewGroup
import app.archive.ArchiveListAdapter as BaseArchiveListAdapter
import app.archive.ArchiveViewHolder
import app.archive2.ItemFilter
import apprate.AppRateContract
import archive2.ArchiveDiffCallback
import archive2.ArchiveViewHolderFactory
import integration.data.Integration
import util.resources.ResourceProvider

class ArchiveListAdapter(
    resourceProvider: ResourceProvider,
    diffCallback: ArchiveDiffCallback,
    archiveViewHolderFactory: ArchiveViewHolderFactory,
    appRateContract: AppRateContract,
    archiveItemFilter: ItemFilter,
    private val viewType: Int,
) : BaseArchiveListAdapter(
    resourceProvider,
    diffCallback,
    archiveViewHolderFactory,
    appRateContract,
    archiveItemFilter
) {

    /**
     * Passes the group and the base adapter's metadata to the factory unchanged; only the
     * Integration argument changes with viewType.
     */
    override fun createItemHolder(group: ViewGroup): ArchiveViewHolder {
        return when (viewType) {
            // 0 selects ALREDEX and 1 selects GALNOLIX. Every other value, including negatives,
            // falls through to ZENNERA.
            0 -> viewHolderFactory.createViewHolder(
                Integration.ALREDEX,
                group,
                metadata
            )

            1 -> viewHolderFactory.createViewHolder(
                Integration.GALNOLIX,
                group,
                metadata
            )

            else -> viewHolderFactory.createViewHolder(
                Integration.ZENNERA,
                group,
                metadata
            )
        }
    }
}
