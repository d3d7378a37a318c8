package com.torrinex.blue.archive.tabs.unsent

import archive.ArchiveViewModel
import app.archive.unsent.UnsentDocumentObserver
import delivery.LedgerBuilder
import delivery.MetadataSaver
import schedulers.SchedulerProvider

/**
 * Archive view model that also holds the LedgerBuilder passed in as unsentDocuments.
 */
class UnsentDocumentViewModel(
    schedulerProvider: SchedulerProvider,
    archiveRepository: MetadataSaver,
    private val unsentDocuments: LedgerBuilder,
) : ArchiveViewModel(schedulerProvider, archiveRepository) {

    /** Loads the documents kept on this device into archiveItems, and keeps them up to date. */
    fun getUnsentDocuments() {
        unsentDocuments.observeUnsentDocuments()
            .subscribeOn(getIOScheduler())
            .subscribe(UnsentDocumentObserver(this))
    }
}
