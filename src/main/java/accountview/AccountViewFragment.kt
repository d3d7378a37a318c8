/*
 * Hosts the account-view metadata form. It binds a layout to a view model scoped to this fragment
 * and gives the base class its container, buttons and slide layout. It also writes document-type
 * and currency picks back into the view model's invoice data. On view creation it runs the base
 * setup first, passes this fragment and two result keys to FragmentResults, loads the document
 * from the arguments, and attaches two picker observers tied to the view's lifecycle.
 * onFragmentResult branches on those same two keys to apply each returned selection.
 */
package accountview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.createViewModelLazy
import app.datepicker.DatePickerController
import app.dialog.TypePickerLauncher
import app.ui.fragment.FragmentResults
import app.databinding.AccountViewMetaDataBinding
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.accountview.AccountViewMetaDataViewModel
import com.torrinex.blue.ui.custom.bottomslide.BottomSlideLayout
import ui.bottomsheet.BottomSheetShower
import invoice.InvoiceData
import com.torrinex.blue.metadata.content.accountview.currency
import app.databinding.swipeLayout
import app.databinding.docRemoveBtn
import app.databinding.docSendBtn
import app.databinding.sendBtnParent

class AccountViewFragment :
    BaseHiltFragment<AccountViewMetaDataBinding, AccountViewMetaDataViewModel, InvoiceData>(),
    FragmentResultListener {
    /**
     * Must be assigned before onViewCreated runs, since that method reads its selected date;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var datePickerDialogController: DatePickerController
    lateinit var documentTypeController: BottomSheetShower
    lateinit var documentSendController: TypePickerLauncher
    /**
     * Created with this fragment's own store and no factory producer, so the view model lives as
     * long as this fragment and the default factory builds it.
     */
    private val viewModelLazy: Lazy<AccountViewMetaDataViewModel> = createViewModelLazy(
        AccountViewMetaDataViewModel::class, { viewModelStore }, null
    )
    override fun getLayoutId(): Int {
        return R.layout.blue_fragment_metadata_account_view
    }

    override fun getLayoutId2(): Int {
        // This is not a resource id: it is the height in pixels from the content layout's last
        // measure pass.
        return binding.contentLayout.measuredHeight
    }

    override fun getVariableId(): Int {
        return 4
    }

    override val viewModel: AccountViewMetaDataViewModel get() {
        return viewModelLazy.value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentResults.publishResult(this, this, "DOCUMENT_TYPE", "SEVERA_TAX")
        refreshPlaceholder()
        loadDocumentIfNeeded(arguments, viewModel.isSent)
        datePickerDialogController.getSelectedDate().observe(viewLifecycleOwner, PickerEventObserver(this, 0))
        viewModel.pickerEvents.observe(viewLifecycleOwner, PickerEventObserver(this, 1))
    }

    override fun getContentHolder(): ViewGroup
        = binding.sendBtnParent
    override fun getRedButton(): CircularProgressButton
        = binding.docRemoveBtn
    override fun getBlueButton(): CircularProgressButton
        = binding.docSendBtn
    override fun getBottomSlideLayout(): BottomSlideLayout
        = binding.swipeLayout

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == "DOCUMENT_TYPE") {
            val vm = viewModel
            // A missing extra yields -1, which is then stored as the document type.
            val selected: Int = result.getInt("EXTRA_TYPE", -1)
            vm.invoiceData.documentType = selected
            vm.refreshDateFieldText()
        } else if (requestKey == "SEVERA_TAX") {
            val vm = viewModel
            val data: String? = result.getString("SELECTED_CURRENCY")
            vm.invoiceData.currency = data
            // The live data and the currency box get the same value, so both show the new or cleared
            // currency.
            vm.currencyLiveData.value = data
            vm.documentIdValue.set(data)
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
