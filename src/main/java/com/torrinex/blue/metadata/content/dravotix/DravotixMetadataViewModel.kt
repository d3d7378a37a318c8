package com.torrinex.blue.metadata.content.dravotix

import androidx.lifecycle.SavedStateHandle
import app.bottomslide.DocumentDetailsViewModel
import app.common.MutableUniqueEventLiveData
import app.update.UpdateEvent
import di.DependencyComponent
import invoice.InvoiceData
import dravotix.MetadataAction

class DravotixMetadataViewModel(
    dependencies: DependencyComponent,
    savedStateHandle: SavedStateHandle
) : DocumentDetailsViewModel<InvoiceData>(
    dependencies,
    savedStateHandle
) {

    val events = MutableUniqueEventLiveData<MetadataAction>()

    /**
     * A finished update leaves this view model's metadata and events unchanged.
     */
    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {}
}
