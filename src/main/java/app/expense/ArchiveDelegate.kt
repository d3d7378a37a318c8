package app.expense

import androidx.lifecycle.MutableLiveData
import app.documents.DocumentItemViewModel
import invoice.InvoiceData
import util.resources.ResourceProvider

/**
 * Adds nothing to DocumentItemViewModel; it only gives this use its own type.
 */
class ArchiveDelegate(
    resourceProvider: ResourceProvider,
    liveData: MutableLiveData<InvoiceData>
) : DocumentItemViewModel(resourceProvider, liveData)
