/*
 * Creates archive list row holders for one fixed integration: the int given at construction picks
 * which Integration the factory builds every row for, while the list logic comes from
 * ArchiveListAdapter.
 */
package archive.ui

import android.view.ViewGroup
import app.archive.ArchiveListAdapter
import app.archive.ArchiveViewHolder
import app.archive2.ItemFilter
import apprate.AppRateContract
import archive2.ArchiveDiffCallback
import archive2.ArchiveViewHolderFactory
import integration.data.Integration
import util.resources.ResourceProvider

/**
 * Passes every dependency except viewType straight to ArchiveListAdapter; viewType is kept to
 * choose the row kind, so an adapter built with 2 makes MELVIDOR rows at every position.
 */
open class ArchiveItemAdapter(
  resourceManager: ResourceProvider,
  diffCallback: ArchiveDiffCallback,
  archiveViewHolderFactory: ArchiveViewHolderFactory,
  appRateItemController: AppRateContract,
  archiveItemFilter: ItemFilter,
  private val viewType: Int
) : ArchiveListAdapter(
    resourceManager,
    diffCallback,
    archiveViewHolderFactory,
    appRateItemController,
    archiveItemFilter
) {

  override fun createItemHolder(parent: ViewGroup): ArchiveViewHolder {
    // 0 ACCOUNTVIEW, 1 EXPENSE_MANAGER, 2 MELVIDOR, 3 DRAVOTIX; any other value, negatives
    // included, gives SEVERA.
    return when (viewType) {
      // viewHolderFactory and metadata are inherited from ArchiveListAdapter; only the Integration
      // argument differs between branches.
      0 -> viewHolderFactory.createViewHolder(
          Integration.ACCOUNTVIEW,
          parent,
          metadata
      )
      1 -> viewHolderFactory.createViewHolder(
          Integration.EXPENSE_MANAGER,
          parent,
          metadata
      )
      2 -> viewHolderFactory.createViewHolder(
          Integration.MELVIDOR,
          parent,
          metadata
      )
      3 -> viewHolderFactory.createViewHolder(
          Integration.DRAVOTIX,
          parent,
          metadata
      )
      else -> viewHolderFactory.createViewHolder(
          Integration.SEVERA,
          parent,
          metadata
      )
    }
  }
}
