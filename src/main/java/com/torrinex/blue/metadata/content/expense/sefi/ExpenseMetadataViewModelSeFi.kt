package com.torrinex.blue.metadata.content.expense.sefi

import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import app.update.UpdateEvent
import com.torrinex.blue.metadata.content.expense.main.ExpenseMetadataViewModel
import di.holder.MetadataDependencies
import java.util.Date
import java.util.Locale

class ExpenseMetadataViewModelSeFi(
    date: Date,
    dependencies: MetadataDependencies,
    savedStateHandle: SavedStateHandle
) : ExpenseMetadataViewModel(date, dependencies, savedStateHandle) {

    val amountDisplay2: ObservableField<String> = ObservableField()
    val initialAmountDisplay: ObservableField<String> = ObservableField()

    init {
        initialAmountDisplay.set(formatAmount())
    }

    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val rate = status.result.metadata.taxAmount
        // The scanned VAT amount is copied only while the metadata has none, so a value already
        // set is never overwritten by a later update.
        if (rate != null && metadata.paidAmount == null) {
            metadata.paidAmount = rate
            initialAmountDisplay.set(formatAmount())
            amountDisplay2.set(formatAmount())
        }
        super.handleSelectedOption(status)
    }

    /**
     * Null when no VAT amount is set; otherwise default-locale grouping with two decimals, e.g.
     * 1234.5 gives "1,234.50" in an English locale.
     */
    fun formatAmount(): String? = metadata.paidAmount?.let {
        String.format(Locale.getDefault(), "%,.2f", it)
    }
}
