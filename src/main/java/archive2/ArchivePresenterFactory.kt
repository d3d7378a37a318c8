/*
 * Declares one operation: building the ArchiveItemViewModel for an integration from resources and
 * the LiveData that receives clicked InvoiceData.
 */
package archive2

import app.archive.ArchiveItemViewModel
import integration.data.Integration
import invoice.InvoiceData
import util.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData

interface ArchivePresenterFactory {
    fun createPresenter(
        integration: Integration,
        resourceManager: ResourceProvider,
        clickListener: MutableLiveData<InvoiceData>
    ): ArchiveItemViewModel
}
