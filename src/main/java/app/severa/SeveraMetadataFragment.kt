/*
 * Hosts the Severa metadata form. It loads products and the current case once on creation. Once
 * the view exists, it wires picker, event and cases/products/taxes streams to SeveraObserver
 * instances, and it takes product and tax choices as fragment results under two request keys. The
 * view model holds the shared state: severaData for the Severa fields and inputs for the document.
 * Each handler writes there and then resets the observable texts the layout binds to. canGoBack
 * checks the data before the form may be left. Private extension properties at the end map the
 * form's names onto InvoiceData fields.
 */
package app.severa

import activity.result.ResultLauncher
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import app.databinding.AbstractSeveraMetadataBinding
import app.datepicker.DatePickerController
import app.ui.fragment.FragmentResults
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomProduct
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.severa.SeveraMetadataViewModel
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import dagger.hilt.android.AndroidEntryPoint
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomData
import invoice.InvoiceData
import ui.bottomsheet.BottomSheetShower
import java.util.Date
import javax.inject.Inject
import app.fragment.launcher.ActivityResultRegistrar as MetadataRouter
import timepicker.TimePickerSource

@AndroidEntryPoint
class SeveraMetadataFragment : BaseHiltFragment<AbstractSeveraMetadataBinding, SeveraMetadataViewModel, InvoiceData>(), FragmentResultListener
{
    companion object
    {
        // onFragmentResult dispatches on these request keys, and onViewCreated passes both to
        // FragmentResults.publishResult.
        private const val SEVERA_PRODUCT = "SEVERA_PRODUCT"
        private const val SEVERA_TAX = "SEVERA_TAX"
    }

    @Inject
    lateinit var datePickerController: DatePickerController

    @Inject
    lateinit var timePickerController: TimePickerSource

    @Inject
    lateinit var resultLauncher: ResultLauncher

    @Inject
    lateinit var metadataRouter: MetadataRouter

    // Opens the product and tax sheets (SeveraObserver).
    @Inject
    lateinit var bottomSheetController: BottomSheetShower

    override val viewModel: SeveraMetadataViewModel by viewModels()

    override fun getLayoutId() = R.layout.blue_fragment_metadata_severa

    // data binding variable id
    override fun getVariableId() = 4

    private val slideLayout: BottomSlideLayout
        get() = (binding as AbstractSeveraMetadataBinding).swipeLayout

    private val removeButton: CircularProgressButton
        get() = (binding as AbstractSeveraMetadataBinding).docRemoveBtn

    private val sendButtonParent: ViewGroup
        get() = (binding as AbstractSeveraMetadataBinding).sendBtnParent

    private val sendButton: CircularProgressButton
        get() = (binding as AbstractSeveraMetadataBinding).docSendBtn

    override fun getBottomSlideLayout() = slideLayout

    override fun getRedButton() = removeButton

    override fun getContentHolder() = sendButtonParent

    override fun getBlueButton() = sendButton

    /**
     * Measured height of the form's scrolling content; 0 until it has been measured.
     */
    override fun getContentLayoutId(): Int =
        (binding as AbstractSeveraMetadataBinding).slideScrollView.measuredHeight

    /**
     * Hides the soft keyboard (through the hosting activity) before a picker or sheet opens.
     */
    fun hideKeyboard() {
        host?.hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Added in onCreate, before the fragment starts, so the launcher's observer follows the
        // whole fragment lifecycle, not just the view's.
        lifecycle.addObserver(resultLauncher.lifecycleObserver)
        // These loads run once per fragment instance, not again each time the view is recreated.
        viewModel.loadSeveraProducts()
        viewModel.loadCurrentCase()
    }

    override fun canGoBack(): Boolean
    {
        // severaData is copied into inputs before any check, so inputs hold the current data even
        // when leaving is refused.
        viewModel.inputs.data = viewModel.severaData
        val severaProduct = viewModel.severaData.product
        if (severaProduct == null)
        {
            // Without a product the form can't be left; the expense-type message is posted and
            // false returned.
            viewModel.events.setEvent(MetadataEvent.InvalidDateSetEvent(R.string.torrinex_blue_metadata_incorrect_data_message_expense_type))
            return false
        }
        else if (viewModel.severaData.endDateUtc == null)
        {
            // If the product uses start and end time and no end date is set, the end date takes
            // the start date (which may itself be null), and leaving is allowed.
            val endTimeRequired = severaProduct.useStartAndEndTime
            if (endTimeRequired)
            {
                viewModel.severaData.endDateUtc = viewModel.severaData.startDateUtc
            }
        }
        else
        {
            // Here the end date is set; a missing start counts as now. For example, a start of
            // 2000 ms with an end of 1000 ms is refused with the date message, while equal times
            // pass.
            var startDateMillis = viewModel.severaData.startDateUtc?.time ?: Date().time
            val endDateMillis = viewModel.severaData.endDateUtc?.time ?: Date().time
            if (startDateMillis > endDateMillis)
            {
                viewModel.events.setEvent(MetadataEvent.InvalidDateSetEvent(R.string.torrinex_blue_metadata_incorrect_data_message_date))
                return false
            }
        }
        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle)
    {
        when (requestKey)
        {
            SEVERA_PRODUCT ->
            {
                val model = viewModel
                val guid = result.getString("SELECTED_SEVERA_PRODUCT")
                val productItemList = model.customData.products
                // A missing guid, no product list or no matching guid all give null, which clears
                // the product and the amount below.
                val product = if(guid != null && productItemList != null) productItemList.firstOrNull { product -> product.guid == guid } else null

                if (product == null)
                {
                    model.severaData.product = null
                    model.inputs.amount = null
                    model.refreshDates()
                }
                else
                {
                    // Read before severaData.product is replaced, so the change test below
                    // compares the old product with the new one.
                    val previousID = model.severaData.product?.guid
                    // The stored product is a new SeveraCustomProduct built from the list item's
                    // guid, name and active flag.
                    val severaProduct = SeveraCustomProduct(
                            product.guid,
                            product.productName,
                            product.active)
                    model.severaData.product = severaProduct
                    model.refreshDates()

                    // Set values only if product is changed
                    if (previousID == null || previousID != model.severaData.product?.guid)
                    {
                        model.severaData.vatPercentage = product.discount
                        model.vatText.set(model.formatVatText())
                        // The product price fills the amount only if it is non-zero and hasVat is
                        // false; SeveraMetadataTextWatcher sets hasVat once an amount parses, so a
                        // typed amount is kept.
                        if (product.price != null && product.price != 0.0 && !model.hasVat)
                        {
                            model.inputs.amount = product.price
                            model.amountText.set(model.getAmountText())
                        }
                        model.inputs.note = product.note
                        model.dueAmountLabel.set(model.getDueAmountLabel())
                    }
                }

                // These labels are refreshed on both paths, including when the product is cleared.
                // INVISIBLE hides the product row but keeps its space.
                model.productName.set(model.formatProductName())
                model.vatText.set(model.formatVatText())
                model.startDateLabel.set(model.getStartDateLabel())
                model.productRowVisibility.set(if (model.severaData.product == null)
                {
                    View.INVISIBLE
                }
                else
                {
                    View.VISIBLE
                })
            }
            SEVERA_TAX ->
            {
                // The key check is needed because Bundle.getDouble returns 0.0 for a missing key;
                // no key means the tax was cleared and null is passed.
                if (result.containsKey("SELECTED_SEVERA_TAX"))
                {
                    viewModel.setVatPercentage(result.getDouble("SELECTED_SEVERA_TAX"))
                }
                else
                {
                    viewModel.setVatPercentage(null)
                }
            }
            else ->{}
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        FragmentResults.publishResult(this, this, SEVERA_PRODUCT, SEVERA_TAX)
        refreshPlaceholder()
        // Loads the document from the fragment arguments, depending on whether it has already been
        // sent.
        loadDocumentIfNeeded(arguments, viewModel.isSent)

        // Every observer is tied to viewLifecycleOwner, so all are removed with the view and added
        // again on the next onViewCreated; the number passed differs per stream.
        datePickerController.getSelectedDate().observe(viewLifecycleOwner, SeveraObserver(this, 4))
        timePickerController.getPickedTime().observe(viewLifecycleOwner, SeveraObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, SeveraObserver(this, 3))
        // The cases, products and taxes streams are each keyed by the client's stored string and
        // the selected company id.
        viewModel.caseSource.model.observeCases(viewModel.caseSource.client.getStoredString(), viewModel.caseSource.settings.getSelectedCompanyId()).observe(viewLifecycleOwner, SeveraObserver(this, 5))
        viewModel.customerSource.model.observeProducts(viewModel.customerSource.client.getStoredString(), viewModel.customerSource.settings.getSelectedCompanyId()).observe(viewLifecycleOwner, SeveraObserver(this, 1))
        viewModel.phaseSource.model.observeTaxes(viewModel.phaseSource.client.getStoredString(), viewModel.phaseSource.settings.getSelectedCompanyId()).observe(viewLifecycleOwner, SeveraObserver(this, 2))
    }
}

// InvoiceData's members under the names this form uses (see quaveren/BasicMetadataConverter).
private var InvoiceData.data: SeveraCustomData?
    get() = severaCustomData
    set(value) {
        severaCustomData = value
    }
private var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }
private var InvoiceData.note: String?
    get() = paymentTerms
    set(value) {
        paymentTerms = value
    }
