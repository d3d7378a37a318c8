package archive2

import androidx.lifecycle.u_2
import app.archive.ArchiveItemViewModel
import integration.data.Integration
import invoice.InvoiceData
import util.resources.ResourceProvider

/**
 * Builds the per-row presenter for an integration. Callers may cast the result to a concrete type.
 */
interface ArchivePresenterFactory {
    fun createPresenter(
        integration: Integration,
        resourceManager: ResourceProvider,
        clickListener: u_2<InvoiceData>
    ): ArchiveItemViewModel
}
