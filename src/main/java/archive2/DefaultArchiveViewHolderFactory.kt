/*
 * Creates the RecyclerView row holder for an integration's archive list. Each branch inflates that
 * integration's data-binding layout into the parent group and asks the injected presenter factory
 * for the matching presenter. It then casts the presenter to the concrete class the default
 * factory returns for that integration and wraps binding and presenter in
 * archive.ui.ArchiveViewHolder. The injected resourceManager goes to every presenter made here,
 * and the click LiveData is passed through so that row clicks reach the caller. A presenter
 * factory returning a different class for an integration makes the cast throw ClassCastException.
 */
package archive2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

import app.archive.ArchiveViewHolder
import app.databinding.AbstractTextPairWithModelBinding
import app.databinding.AbstractThreeTextBinding
import app.databinding.DualTextBinding
import app.databinding.SelectedItemBindingBase
import app.databinding.StatusTextBinding
import app.databinding.SummaryBinding
import app.databinding.TextItemBinding
import app.databinding.TextPairBaseBinding
import app.databinding.AbstractTextPairBinding as AlreDexRowBindingBase
import app.documentdetail.DocumentDetailViewModel
import app.documents.DocumentItemViewModel
import app.expense.ArchiveDelegate
import app.icons.DocumentIconPresenter
import app.summary.ExpenseManagerArchivePresenter
import archive.ui.DocumentItemViewHolder
import archive.ui2.InvoiceItemViewModel
import com.torrinex.blue.expense.R
import documenticon.DocumentIconBinder
import expense.documenticon.DocumentIconBinder as GalnolixDocumentIconPresenter
import integration.data.Integration
import invoice.InvoiceData
import metadata.MetadataHolder
import util.resources.ResourceProvider
import androidx.lifecycle.MutableLiveData

/**
 * Any ArchivePresenterFactory may be injected, but the casts below succeed only if it returns the
 * same classes per integration as DefaultArchivePresenterFactory.
 */
internal class DefaultArchiveViewHolderFactory(
    private val presenterFactory: ArchivePresenterFactory,
    private val resourceManager: ResourceProvider
) : ArchiveViewHolderFactory {

    /**
     * Each call inflates a new binding and requests a presenter, so with the default presenter
     * factory no presenter is shared between rows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(
        integration: Integration,
        group: ViewGroup,
        clickListener: MutableLiveData<InvoiceData>
    ): ArchiveViewHolder {
        // With no else branch, this when expression must list every Integration value to compile,
        // so adding a value forces a new branch here.
        return when (integration) {
            Integration.ADMINISTRATION -> {
                // attachToRoot is false because RecyclerView attaches the row itself; group is
                // still passed so the layout's parameters are resolved against it.
                val binding: DualTextBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(group.context),
                        R.layout.blue_list_item_archive_admin,
                        group,
                        false
                    )
                // The cast narrows the ArchiveItemViewModel result; the default presenter factory
                // builds ArchiveDelegate for ADMINISTRATION, so the cast holds with it.
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as ArchiveDelegate

                // Fully qualified because the imported ArchiveViewHolder, used as the return type,
                // is app.archive.ArchiveViewHolder, a different class.
                archive.ui.ArchiveViewHolder(
                    binding,
                    presenter
                )
            }

            Integration.ZENNERA -> {
                // ZENNERA pairs a three-text binding with the documenticon DocumentIconBinder, not
                // the GALNOLIX alias of the same name.
                val binding: AbstractThreeTextBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(group.context),
                        R.layout.blue_list_item_archive_zennera,
                        group,
                        false
                    )
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as DocumentIconBinder

                // This is the same wrapper class as every other branch; only the binding and
                // presenter types differ.
                archive.ui.ArchiveViewHolder(
                    binding,
                    presenter
                )
            }

            Integration.DRAVOTIX -> {
                // An explicit type argument on inflate takes the place of the declared variable
                // type used by the branches above; both fix the binding class.
                val binding =
                    DataBindingUtil.inflate<SelectedItemBindingBase>(
                        LayoutInflater.from(group.context),
                        R.layout.blue_list_item_archive_simple,
                        group,
                        false
                    )
                // DRAVOTIX maps to DocumentIconPresenter, imported from app.icons.
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as DocumentIconPresenter

                archive.ui.ArchiveViewHolder(
                    binding,
                    presenter
                )
            }

            Integration.MELVIDOR -> {
                // AlreDexRowBindingBase is an import alias of
                // app.databinding.AbstractTextPairBinding.
                val binding =
                    DataBindingUtil.inflate<AlreDexRowBindingBase>(
                        LayoutInflater.from(group.context),
                        R.layout.blue_list_item_archive_melvidor,
                        group,
                        false
                    )
                // MELVIDOR's presenter is DocumentItemViewModel, not the DocumentItemViewHolder
                // used by ACCOUNTVIEW.
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as DocumentItemViewModel

                archive.ui.ArchiveViewHolder(
                    binding,
                    presenter
                )
            }

            Integration.EXPENSE_MANAGER -> {
                val binding =
                    DataBindingUtil.inflate<SummaryBinding>(
                        LayoutInflater.from(group.context),
                        R.layout.blue_list_item_archive_attach,
                        group,
                        false
                    )
                // ExpenseManagerArchivePresenter is what the default presenter factory builds for
                // EXPENSE_MANAGER.
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as ExpenseManagerArchivePresenter

                archive.ui.ArchiveViewHolder(
                    binding,
                    presenter
                )
            }

            // SEVERA and PROJECT_MANAGEMENT share one layout and one presenter class;
            // presenterFactory still receives the actual integration value.
            Integration.SEVERA,
            Integration.PROJECT_MANAGEMENT -> {
                val binding =
                    DataBindingUtil.inflate<TextPairBaseBinding>(
                        LayoutInflater.from(group.context),
                        R.layout.blue_list_item_archive_severa,
                        group,
                        false
                    )
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as DocumentDetailViewModel

                archive.ui.ArchiveViewHolder(
                    binding,
                    presenter
                )
            }

            Integration.ALREDEX -> {
                // ALREDEX uses StatusTextBinding, not the aliased AlreDexRowBindingBase,
                // which belongs to MELVIDOR.
                val binding: StatusTextBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(group.context),
                        R.layout.blue_list_item_archive_alredex,
                        group,
                        false
                    )
                // Cast to InvoiceItemViewModel, the ALREDEX presenter from archive.ui2.
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as InvoiceItemViewModel

                archive.ui.ArchiveViewHolder(
                    binding,
                    presenter
                )
            }

            Integration.ACCOUNTVIEW -> {
                val binding: TextItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(group.context),
                        R.layout.blue_list_item_archive_accountview,
                        group,
                        false
                    )
                // Although DocumentItemViewHolder is the cast target here, the row holder returned
                // is still archive.ui.ArchiveViewHolder.
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as DocumentItemViewHolder
                archive.ui.ArchiveViewHolder(binding, presenter)
            }

            Integration.GALNOLIX -> {
                // Only this branch inflates a layout without the blue_ prefix.
                val binding: AbstractTextPairWithModelBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(group.context),
                        R.layout.list_item_archive_galnolix,
                        group,
                        false
                    )
                // The presenter must be a GalnolixDocumentIconPresenter to pair with this binding.
                val presenter =
                    presenterFactory.createPresenter(
                        integration,
                        resourceManager,
                        clickListener
                    ) as GalnolixDocumentIconPresenter

                archive.ui.ArchiveViewHolder(binding, presenter)
            }

            // UNKNOWN gets no row; the message matches the presenter factory's fallback, so both
            // factories report unsupported integrations the same way.
            Integration.UNKNOWN -> throw UnsupportedOperationException("New Archive list is not implemented for: ${integration.appName}")
        }
    }
}
