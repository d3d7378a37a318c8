package com.torrinex.blue.metadata.content.galnolix

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import app.bottomslide.DocumentDetailsViewModel
import app.common.MutableUniqueEventLiveData
import app.galnolix.MetadataAction
import app.update.UpdateEvent
import di.DependencyComponent
import invoice.Invoice
import java.text.SimpleDateFormat
import java.util.Locale

class GalnolixMetadataViewModel(
    dependencies: DependencyComponent,
    savedStateHandle: SavedStateHandle
) : DocumentDetailsViewModel<Invoice>(
    dependencies,
    savedStateHandle
) {

    val dateEvents: MutableUniqueEventLiveData<MetadataAction> = MutableUniqueEventLiveData()
    val rateText = ObservableField<String>()
    val amountText = ObservableField<String>()
    val referenceText = ObservableField<String>()
    val dateText = ObservableField<String>()
    val nameText = ObservableField<String>()
    val secondAmountText: ObservableField<String> = ObservableField()
    val rateDisplay: ObservableField<String> = ObservableField()
    val nameDisplay: ObservableField<String> = ObservableField()
    val rateTextDisplay: ObservableField<String> = ObservableField()

    /**
     * Display fields start from whatever metadata exists when the view model is built. Each one is
     * null when its source value is null.
     */
    init {
        secondAmountText.set(formattedAmount())
        nameDisplay.set(metaData.name)
        rateDisplay.set(formattedRate())
        rateTextDisplay.set(getRateText())
    }

    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val galnolixDocument = status.result

        // Rate, amount and name fill only empty fields and never replace a value already present.
        // Reference and date are overwritten whenever the update supplies them.
        galnolixDocument.metadata.exchangeRate?.let { newRate ->
            if (metaData.exchangeRate == null) {
                rateText.set(String.format(Locale.getDefault(), "%,.2f", newRate))
                metaData.exchangeRate = newRate
                rateDisplay.set(formattedRate())

            }
        }

         galnolixDocument.metadata.reference?.let { newRef ->
                referenceText.set(newRef)
                metaData.reference = newRef
             // The rate text display mirrors the reference through getRateText, so it must be
             // refreshed after the reference changes.
             rateTextDisplay.set(getRateText())
        }

        galnolixDocument.metadata.date?.let { newDate ->
                metaData.setDate(newDate)
                refreshDateField()
                // Formats the date in the default locale's default date style.
                dateText.set(SimpleDateFormat.getDateInstance().format(newDate))
                dateEvents.setEvent(MetadataAction.DateUpdate(newDate))
        }

        galnolixDocument.metadata.amount?.let { newAmount ->
            if (metaData.amount == null) {
                amountText.set(String.format(Locale.getDefault(), "%,.2f", newAmount))
                metaData.amount = newAmount
                secondAmountText.set(formattedAmount())
            }
        }

         galnolixDocument.metadata.counterparty?.name?.let { newName ->
            if (metaData.name == null) {
                nameText.set(newName)
                metaData.name = newName
                nameDisplay.set(newName)
            }
        }

        // Replaced on every finished update, whichever metadata fields came back.
        metaData.sourceValue = galnolixDocument.smartScanResultUrl
    }

    fun getRateText(): String? = metaData.reference


    fun formattedAmount(): String? = metaData.amount?.let {
        String.format(Locale.getDefault(), "%,.2f", it)
    }

    fun formattedRate(): String? = metaData.exchangeRate?.let {
        String.format(Locale.getDefault(), "%,.2f", it)
    }


}
