/*
 * Binds the Galnolix metadata form to its view model and routes form actions to pickers. It also
 * hands the base currency fragment the layout, bottom-slide view, header height and buttons, all
 * taken from the binding. Control runs in a loop: the view model emits MetadataAction events
 * through dateEvents, and showDate opens the date picker, the document-type picker or the currency
 * sheet. Each answer comes back either through the date picker's selected-date LiveData or as a
 * fragment result keyed DOCUMENT_TYPE or SEVERA_TAX. onFragmentResult then writes the value into
 * the metadata and refreshes the view model's derived state. The three lateinit controllers must
 * be assigned before onViewCreated runs.
 */
package app.galnolix

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ui.bottomsheet.BottomSheetShower
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.galnolix.GalnolixMetadataViewModel
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import app.databinding.GalnolixSettingsBinding
import app.datepicker.DatePickerController
import app.dialog.TypePickerLauncher
import app.ui.fragment.FragmentResults
import metadata.GalnolixMetadata
import app.common.UniqueEvent
import app.currency.CurrencySheetFragment
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent
import app.picker.tags.PickerTag
import document.model.DocumentType
import java.util.Date

/**
 * Galnolix metadata screen. It receives fragment results for the document type and the currency,
 * and writes both into the view model's GalnolixMetadata.
 */
class GalnolixMetadataFragment : BaseCurrencyMetadataFragment<GalnolixMetadataViewModel>(), FragmentResultListener {

    /**
     * viewModels() returns a lazy delegate, so the fragment-scoped view model is created on the
     * first read of viewModel.
     */
    private val viewModelProvider = viewModels<GalnolixMetadataViewModel>()
    /**
     * Read in onViewCreated to observe selected dates, so it must be set before then or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var datePickerController: DatePickerController

    override val viewModel: GalnolixMetadataViewModel
        get() = viewModelProvider.value

    override val metadataType: Int
        get() = 4

    override val layoutResId: Int
        get() = R.layout.fragment_metadata_galnolix

    /**
     * The binding-backed members cast the base binding to GalnolixSettingsBinding, so a binding of
     * any other type throws ClassCastException.
     */
    override fun getBottomSlideLayout(): BottomSlideLayout
        = (binding as GalnolixSettingsBinding).swipeLayout

    /**
     * measuredHeight stays 0 until the container has been through a measure pass.
     */
    override val headerHeight: Int
        get() = (binding as GalnolixSettingsBinding).container.measuredHeight

    override val removeButton: CircularProgressButton
        get() = (binding as GalnolixSettingsBinding).docRemoveBtn

    override val sendButtonParent: ViewGroup
        get() = (binding as GalnolixSettingsBinding).sendBtnParent

    override val sendButton: CircularProgressButton
        get() = (binding as GalnolixSettingsBinding).docSendBtn

    /**
     * taxController opens the document-type picker and typeController shows the currency sheet in
     * showDate; both are lateinit like datePickerController.
     */
    lateinit var taxController: TypePickerLauncher
    lateinit var typeController: BottomSheetShower

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These two keys match the branches of onFragmentResult, and showDate passes the same
        // strings to the type picker and to the currency sheet's result code.
        FragmentResults.publishResult(this, this, "DOCUMENT_TYPE", "SEVERA_TAX")

        createAndBindTextWatcher()
        prepareSendButton(arguments, viewModel.isSent)

        // A date chosen in the picker goes to the view model, and actions the view model emits
        // come back through showDate; both observers stop with the view lifecycle.
        datePickerController.getSelectedDate().observe(viewLifecycleOwner, Observer { viewModel.updateDate(it) })
        viewModel.dateEvents.observe(viewLifecycleOwner, Observer { showDate(it) })
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "DOCUMENT_TYPE" -> {
                val model = viewModel
                (model.metadata as GalnolixMetadata).type = result.getInt("EXTRA_TYPE", -1)
                model.onDocumentTypeChanged()
            }
            "SEVERA_TAX" -> {
                val model = viewModel
                (model.metadata as GalnolixMetadata).currency = result.getString("SELECTED_CURRENCY")
                // The formatted currency goes to both the LiveData and the observable trailing
                // text, calling formatCurrency once for each.
                model.currencyData.value = model.formatCurrency()
                model.trailingText.set(model.formatCurrency())
            }
        }
    }

    /**
     * The form's actions: the date field opens the date picker, the type field the type picker,
     * the currency field the currency sheet; a date the scan filled is handed to the date picker.
     */
    private fun showDate(event: UniqueEvent<MetadataAction>) {
        when (val action = event.value) {
            MetadataAction.NoOpAction ->
                datePickerController.showDatePicker(viewModel.metaData.date, true, true, PickerTag.DATE.value)
            is MetadataAction.TypeClick -> {
                // The current screen is dismissed before the document-type picker opens.
                dismissCurrentScreen()
                // Only INVOICE and RECEIPT are offered, the action's currentType is passed along,
                // and the answer is handled under DOCUMENT_TYPE.
                taxController.launch("DOCUMENT_TYPE", action.currentType,
                        intArrayOf(DocumentType.INVOICE.value, DocumentType.RECEIPT.value), PickerTag.DOCUMENT_TYPE)
            }
            is MetadataAction.CurrencyClick -> typeController.show(PickerTag.CURRENCY_SIMPLE.value,
                    CurrencySheetFragment().apply {
                        arguments = Bundle().apply {
                            // The sheet gets a height cap, the current currency, and the
                            // SEVERA_TAX code that onFragmentResult handles.
                            putInt("EXTRA_BOTTOM_SHEET_MAX_HEIGHT", getBottomSheetMaxHeight())
                            putString("SELECTED_CURRENCY", action.selectedCurrency)
                            putString("EXTRA_RESULT_CODE", "SEVERA_TAX")
                        }
                    })
            is MetadataAction.DateUpdate -> datePickerController.attachListener(action.date, PickerTag.DATE.value)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
