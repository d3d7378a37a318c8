/*
 * Shows the Dravotix document metadata form in a bottom slide and feeds the user's choices back to
 * its view model. On view creation it registers for "DOCUMENT_TYPE" results and shows the form or
 * placeholder. It then asks for the document to be loaded from the arguments, passing whether it
 * was sent, and observes picked dates and view model events. A type result writes the chosen type
 * into the metadata and refreshes the date field text.
 */
package dravotix

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.dravotix.DravotixMetadataViewModel
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import app.databinding.BottomSlideBinding
import app.datepicker.DatePickerController
import app.dialog.TypePickerLauncher
import app.ui.fragment.FragmentResults
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent
import invoice.InvoiceData

class DravotixMetadataFragment : DocumentBaseFragment<BottomSlideBinding, DravotixMetadataViewModel, InvoiceData>(), FragmentResultListener {

    private val metadataViewModel by viewModels<DravotixMetadataViewModel>()

    override fun getLayoutId() = R.layout.blue_fragment_metadata_dravotix
    override fun getVariableId() = 4
    override val viewModel get() = metadataViewModel
    override fun getBottomSlideLayout(): BottomSlideLayout = (binding as BottomSlideBinding).swipeLayout
    override fun getRedButton(): CircularProgressButton = (binding as BottomSlideBinding).docRemoveBtn
    override fun getBlueButton(): CircularProgressButton = (binding as BottomSlideBinding).docSendBtn
    override fun getContentHolder(): ViewGroup = (binding as BottomSlideBinding).sendBtnParent

    /** Measured height of the form's content; 0 until it has been measured. */
    override fun getContentLayoutId(): Int = (binding as BottomSlideBinding).scrollView.measuredHeight

    /** The arguments the document to show is read from. */
    private val savedState: Bundle? get() = arguments

    /** Shows the form over the placeholder or the document, as the document's state requires. */
    private fun setupViews() = refreshPlaceholder()

    /**
     * Must be assigned before onViewCreated runs, or the date observation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var datePickerController: DatePickerController

    /**
     * Like datePickerController, it must be assigned before first use, or access throws.
     */
    lateinit var typeController: TypePickerLauncher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentResults.publishResult(this, this, "DOCUMENT_TYPE")
        setupViews()
        // The arguments may be null here, when the fragment was created without any.
        loadDocumentIfNeeded(savedState, viewModel.isSent)
        // Both observations use viewLifecycleOwner, so they end when the view is destroyed and a
        // recreated view registers fresh ones.
        datePickerController.getSelectedDate().observe(viewLifecycleOwner, DocumentPickerObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, DocumentPickerObserver(this, 1))
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // Results under any other key are ignored.
        if (requestKey == "DOCUMENT_TYPE") {
            val viewModel = this.viewModel
            // A result without EXTRA_TYPE stores -1 as the type.
            viewModel.metadata.type = bundle.getInt("EXTRA_TYPE", -1)
            viewModel.refreshDateFieldText()
        }
    }
}

/* The document type, under the name this screen sets it by. */
private var InvoiceData.type: Int
    get() = documentType
    set(value) {
        // There is no range check, so the -1 from a result lacking EXTRA_TYPE is stored as is.
        documentType = value
    }

