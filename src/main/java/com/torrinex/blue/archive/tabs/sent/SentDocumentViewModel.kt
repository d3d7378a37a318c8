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
    private val selmeRa: EventHolder,
    private val appRateController: AppRateHandler,
) : ArchiveViewModel(schedulerProvider, archiveRepository)
