/*
 * Holds the tabbed archive's state: one-shot download-state events in listState and the pager
 * visibility as a data-binding ObservableInt. showLoadingAndRefresh posts progress on and then
 * complete, and setLoading posts a single progress change.
 */
package com.torrinex.blue.archive.tabs

import android.view.View

import archivedata.ArchiveRepository
import delivery.SourceResolver
import delivery.TaxCalculator
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import schedulers.SchedulerProvider
import tabs.MetadataDownloadState
import tabs.MetadataDownloadState.MetadataDownloadComplete
import tabs.MetadataDownloadState.MetadataDownloadProgressChange
import adapter.holder.DisposableViewModel
import androidx.databinding.ObservableInt

class TabbedArchiveViewModel(
    schedulerProvider: SchedulerProvider,
    val tabRepository: TaxCalculator,
    val appRateController: ArchiveRepository,
    val archiveTabsState: SourceResolver
) : DisposableViewModel(schedulerProvider) {

    val listState = MutableUniqueEventLiveData<MetadataDownloadState>()
    /**
     * Starts as GONE; the activity sets it to VISIBLE once it counts at least one stored document.
     */
    val pagerVisibility = ObservableInt(View.GONE)

    fun showLoadingAndRefresh() {
        // Both setValue calls must run on the main thread, and they are made in this order.
        listState.setValue(UniqueEvent(MetadataDownloadProgressChange(true)))
        listState.setValue(UniqueEvent(MetadataDownloadComplete))
    }

    fun setLoading(loading: Boolean) {
        listState.setValue(UniqueEvent(MetadataDownloadProgressChange(loading)))
    }

    /** The rate-card actions of the archive lists, which the sent tab follows. */
    val archiveState: ArchiveRepository get() = appRateController
}
