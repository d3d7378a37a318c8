package app.expense

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.documents.DocumentItemViewModel
import invoice.InvoiceData
import util.resources.ResourceProvider

/**
 * Adds no behaviour to DocumentItemViewModel, only the names the admin row layout reads.
 */
class ArchiveDelegate(
    resourceProvider: ResourceProvider,
    liveData: MutableLiveData<InvoiceData>
) : DocumentItemViewModel(resourceProvider, liveData) {

    /** Names the admin row layout reads: its subtitle shows the type label (a string resource). */
    override val subtitleVisibility: ObservableInt get() = typeLabel

    val title2: ObservableField<String?> get() = searchQuery

    val title2Visibility: ObservableInt get() = emptyVisibility

    val subtitle2: ObservableField<String?> get() = dateText
}
