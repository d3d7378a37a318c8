package com.torrinex.blue.archive.tabs.history

import archive.ArchiveViewModel
import delivery.MetadataSaver
import delivery.QueueHolder
import schedulers.SchedulerProvider

/**
 * Archive view model that also holds a QueueHolder for this tab; archive saving and scheduling
 * come from ArchiveViewModel.
 */
class DocumentHistoryViewModel(
    schedulerProvider: SchedulerProvider,
    archiveRepository: MetadataSaver,
    private val queueHolder: QueueHolder,
) : ArchiveViewModel(schedulerProvider, archiveRepository) {

    /** The history's documents, as the history tab observes them. */
    val items get() = archiveItems
}
