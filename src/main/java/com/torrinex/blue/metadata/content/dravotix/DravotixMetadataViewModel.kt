package com.torrinex.blue.metadata.content.dravotix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import java.text.SimpleDateFormat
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

    /*
     * The form's values under the names its data-binding layout uses: the comment box, the type
     * label, the document date, the photo status and the send button's title; the type and date
     * boxes post their actions on events.
     */
    @JvmField val actions: MutableUniqueEventLiveData<MetadataAction> = events
    @JvmField val noteText: ObservableField<String> = title
    @JvmField val topAmountText: ObservableField<String> = dateDisplayText
    @JvmField val cancelText: ObservableField<String> = removeButtonTitle
    @JvmField val bottomAmountTextRes: ObservableInt = date
    @JvmField val statusVisibility: ObservableInt = draftVisibility
    @JvmField val infoVisibility: ObservableInt = shareVisibility
    @JvmField val contentVisibility = ObservableInt(View.VISIBLE)
    /** A document the accountant verified is shown, not edited. */
    @JvmField val editable = ObservableBoolean(!metadata.verified)

    /** The document date as its box shows it. */
    fun getBottomLabel(): String = SimpleDateFormat.getDateInstance().format(metadata.date)

    fun getStatusText(): String? = getPhotoStatusText()
}
