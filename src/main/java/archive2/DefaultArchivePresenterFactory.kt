/*
 * Builds a fresh item presenter for each supported integration, handing every one the same
 * resources and click LiveData; unsupported integrations throw UnsupportedOperationException.
 * DefaultArchiveViewHolderFactory casts each result to the concrete class chosen here, so any
 * change to a mapping must be mirrored there.
 */
package archive2

import app.archive.ArchiveItemViewModel
import app.documentdetail.DocumentDetailViewModel
import app.documents.DocumentItemViewModel
import app.expense.ArchiveDelegate
import app.icons.DocumentIconPresenter
import app.summary.ExpenseManagerArchivePresenter
import archive.ui.DocumentItemViewHolder
import archive.ui2.InvoiceItemViewModel
import documenticon.DocumentIconBinder
import expense.documenticon.DocumentIconBinder as GalnolixDocumentIconPresenter
import integration.data.Integration
import invoice.InvoiceData
import util.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData

internal class DefaultArchivePresenterFactory : ArchivePresenterFactory {
    override fun createPresenter(
        integration: Integration,
        resourceManager: ResourceProvider,
        clickListener: MutableLiveData<InvoiceData>
    ): ArchiveItemViewModel {
        return when (integration) {
            Integration.ADMINISTRATION -> ArchiveDelegate(resourceManager, clickListener)

            // This DocumentIconBinder is the documenticon class; the GALNOLIX branch uses the
            // expense.documenticon class of the same name through an alias.
            Integration.ZENNERA -> DocumentIconBinder(resourceManager, clickListener)

            Integration.DRAVOTIX -> DocumentIconPresenter(resourceManager, clickListener)

            Integration.EXPENSE_MANAGER -> ExpenseManagerArchivePresenter(
                resourceManager, clickListener
            )

            Integration.ALREDEX -> InvoiceItemViewModel(resourceManager, clickListener)
            Integration.MELVIDOR -> DocumentItemViewModel(resourceManager, clickListener)

            // Both integrations share one presenter class, matching their shared view holder
            // layout.
            Integration.SEVERA,
            Integration.PROJECT_MANAGEMENT -> DocumentDetailViewModel(
                resourceManager, clickListener
            )

            // The object returned here is what the ACCOUNTVIEW view holder branch casts to.
            Integration.ACCOUNTVIEW -> DocumentItemViewHolder(resourceManager, clickListener)

            Integration.GALNOLIX -> GalnolixDocumentIconPresenter(resourceManager, clickListener)

            else -> throw UnsupportedOperationException("New Archive list is not implemented for: ${integration.appName}")
        }
    }
}
