/*
 * Keeps the single-list archive state as one-shot UniqueEvent values in listState, along with the
 * repository and sync objects the activity reads. showLoadingAndRefresh posts loading on and then
 * loaded. setLoading posts one loading change, and loadArchive starts a metadata sync.
 */
package com.torrinex.blue.archive.singlelist

import archivedata.ArchiveRepository
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import schedulers.SchedulerProvider
import app.archive.singlelist.InvoiceState
import app.archive.singlelist.InvoiceState.InvoiceStateLoaded
import app.archive.singlelist.InvoiceState.InvoiceStateLoadingChange
import app.billing.MetadataStore
import app.billing.MetadataSyncer
import adapter.holder.DisposableViewModel

class SingleListArchiveViewModel(schedulerProvider: SchedulerProvider,
                                 val repository: ArchiveRepository,
                                 val appRateController: MetadataSyncer,
                                 val syncStatus: MetadataStore
) :
    DisposableViewModel(schedulerProvider) {
    val listState = MutableUniqueEventLiveData<InvoiceState>()

    fun showLoadingAndRefresh() {
        // setValue must run on the main thread, and the two values are set one after the other in
        // this order.
        listState.setValue(UniqueEvent(InvoiceStateLoadingChange(true)))
        listState.setValue(UniqueEvent(InvoiceStateLoaded))
    }


    fun setLoading(loading: Boolean) {
        listState.setValue(UniqueEvent(InvoiceStateLoadingChange(loading)))
    }

    /**
     * Syncs the invoice states (GET invoicestates). Progress and failure come back through
     * syncStatus, so the result is not observed here.
     */
    fun loadArchive() {
        // onErrorComplete turns a sync failure into completion, so the subscriber, which has no
        // error handler, never receives an error.
        addDisposable(appRateController.sync().onErrorComplete().subscribe())
    }
}
