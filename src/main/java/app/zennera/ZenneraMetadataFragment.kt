/*
 * Runs the Zennera invoice metadata screen. Creating the fragment loads the app settings, and
 * creating its view loads the document, pushes the metadata's custom data into the repository and
 * starts observing navigation events and picked dates. Results from the type and currency pickers
 * come back through onFragmentResult and are written into the metadata. Leaving the screen moves
 * the custom data the other way, from the repository back into the metadata.
 */
package app.zennera

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import app.databinding.ZenneraMetadataBinding
import app.dialog.TypePickerLauncher
import app.datepicker.DatePickerController
import app.dorvefen.PayloadsNavigator
import app.ui.fragment.FragmentResults
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.zennera.ZenneraMetadataViewModel
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import invoice.InvoiceData
import javax.inject.Inject
import ui.bottomsheet.BottomSheetShower

class ZenneraMetadataFragment : ZenneraBaseFragment<ZenneraMetadataBinding, ZenneraMetadataViewModel, InvoiceData>(),
    FragmentResultListener {

    companion object {
        const val NO_TYPE = 0
    }

    /**
     * These four fields are filled by injection, and reading any of them before that throws,
     * because they are lateinit.
     */
    @Inject
    lateinit var paymentTypeController: TypePickerLauncher

    @Inject
    lateinit var datePickerController: DatePickerController

    @Inject
    lateinit var documentController: PayloadsNavigator

    @Inject
    lateinit var customDataController : BottomSheetShower

    override val viewModel: ZenneraMetadataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the settings are loaded ahead of the first
        // onViewCreated.
        viewModel.loadAppSettings()
    }

    override fun canGoBack() : Boolean {
        // Reads the repository's current custom data back into the metadata, the reverse of the
        // push in onViewCreated, and leaving is never refused.
        viewModel.metadata.zenneraCustomData = viewModel.repository.getExpenseBasedRepository.getZenneraCustomData()
        return true
    }

    /**
     * The measured height stays 0 until a layout pass has run, and getContentLayoutId returns this
     * height.
     */
    private val contentHeight: Int
        get() = binding.contentContainer.measuredHeight

    private val slideLayout: BottomSlideLayout
        get() = binding.bottomSlideLayout

    private val removeButton: CircularProgressButton
        get() = binding.docRemoveBtn

    private val sendButtonParent: ViewGroup
        get() = binding.sendBtnParent

    private val sendButton: CircularProgressButton
        get() = binding.docSendBtn

    private val bindingVariableId: Int
        get() = 4
    private val layoutResId
        get() = R.layout.blue_fragment_metadata_zennera

    override fun getContentLayoutId() = contentHeight

    override fun getBottomSlideLayout() = slideLayout

    override fun getRedButton() = removeButton

    override fun getContentHolder() = sendButtonParent

    override fun getBlueButton() = sendButton

    override fun getVariableId() = bindingVariableId

    override fun getLayoutId() = layoutResId

    /**
     * Hides the soft keyboard (through the hosting activity) before a picker opens.
     */
    fun hideKeyboard() {
        // When `host` is null, the call is skipped and nothing happens.
        host?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two request keys given here are the same two that onFragmentResult branches on.
        FragmentResults.publishResult(this, this, "DOCUMENT_TYPE", "SEVERA_TAX")
        binding.bottomSlideLayout.setDefaultContentSize(0.85)
        refreshPlaceholder()
        loadDocumentIfNeeded(arguments, viewModel.isSent)
        // Seeds the repository with the metadata's custom data, which canGoBack later copies back.
        viewModel.dataSource.dependency.setDefaultCustomData(viewModel.metadata.zenneraCustomData)
        with(viewModel) {
            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed and are added again on the next onViewCreated.
            navigationEvents.observe(viewLifecycleOwner, ZenneraObserver(this@ZenneraMetadataFragment, 1))
            datePickerController.getSelectedDate().observe(
                viewLifecycleOwner,
                ZenneraObserver(this@ZenneraMetadataFragment, 0)
            )
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "DOCUMENT_TYPE") {
            // If the result has no type, -1 is passed on.
            viewModel.setDocumentType(result.getInt("EXTRA_TYPE", -1))
        }
        else if (requestKey == "SEVERA_TAX") {
            // If the result has no currency, null is both stored and shown.
            val selectedN = result.getString("SELECTED_CURRENCY")
            viewModel.metadata.currency = selectedN
            viewModel.descriptionDisplay.set(selectedN)
        }
    }
}

// The currency is InvoiceData.paymentTerms (see quaveren/BasicMetadataConverter).
private var InvoiceData.currency: String?
    get() = paymentTerms
    set(value) {
        paymentTerms = value
    }
