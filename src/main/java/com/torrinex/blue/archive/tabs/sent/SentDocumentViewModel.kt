package com.torrinex.blue.archive.tabs.sent

import app.apprate.AppRateHandler
import archive.ArchiveViewModel
import delivery.EventHolder
import delivery.MetadataSaver
import schedulers.SchedulerProvider

/**
 * Archive view model that also holds the selmeRa EventHolder and the AppRateHandler passed
 * in by the caller.
 */
class SentDocumentViewModel(
    schedulerProvider: SchedulerProvider,
    archiveRepository: MetadataSaver,
    val selmeRa: EventHolder,
    val appRateController: AppRateHandler,
) : ArchiveViewModel(schedulerProvider, archiveRepository) {

    /** The sent documents, as the sent tab observes them. */
    val documents get() = archiveItems
}
