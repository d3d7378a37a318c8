/*
 * Base form for editing an invoice's metadata beside the document viewer, in two modes: submit
 * mode checks supplier, number, dates, amount and currency before leaving, and the other mode
 * needs only a comment and clears the rest. onViewCreated wires everything up: it registers for
 * the document-type result, loads currencies, shows the second switcher page outside submit mode,
 * and observes the date picker and the view model's events. Those events open date pickers, the
 * currency screen or the type picker. The chosen type returns through onFragmentResult into
 * setDocumentType, which flips the view switcher when the type crosses between invoice and
 * non-invoice and sets the amount keyboard. Subclasses supply the switcher, layout and amount
 * views.
 */
package eldavel

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ViewSwitcher
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentResultListener
import app.bottomslide.DocumentViewerFragment
import app.callbacks.DispatchRunnable
import app.datepicker.DatePickerController
import app.dialog.DialogClickListener
import app.dialog.TypePickerLauncher
import app.ui.fragment.FragmentResults
import alredex.CurrencyListObserver
import com.google.android.material.snackbar.Snackbar
import com.torrinex.blue.expense.R
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import com.torrinex.blue.metadata.content.alredex.main.*
import app.common.UniqueEvent
import app.datepicker.DatePickerDate
import app.injection2.createUtcDate
import app.injection2.isSupportedCountry
import app.picker.tags.PickerTag
import java.util.Date
import com.torrinex.blue.ui.custom.box.BoxEditText
import navigation.AutoInvoiceMetadataNavigator
import document.model.DocumentType
import integration.data.Integration
import invoice.InvoiceData
import ui.dialog.feedback.FeedbackDialog

abstract class AlreDexMetadataFragment<T : ViewDataBinding, V : AlreDexMetadataViewModel> : DocumentViewerFragment<T, V, InvoiceData>(), FragmentResultListener {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * These must be assigned before use, currencyNavigator by onCreate and datePickerController by
     * onViewCreated; reading an unassigned lateinit throws UninitializedPropertyAccessException.
     * amountController is what launches the document-type picker.
     */
    lateinit var datePickerController: DatePickerController
    lateinit var amountController: TypePickerLauncher
    lateinit var currencyNavigator: AutoInvoiceMetadataNavigator

    /**
     * Supplied by the subclass. contentLayout's parent must be a RelativeLayout, because
     * refreshPlaceholder casts its layout params and would throw ClassCastException otherwise.
     */
    abstract val viewSwitcher: ViewSwitcher
    abstract val contentLayout: ViewGroup
    abstract val amountInput: EditText
    abstract val amountBox: BoxEditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the navigator's lifecycle observer on this fragment, so it receives the
        // fragment's lifecycle events from creation on.
        lifecycle.addObserver(currencyNavigator.lifecycle)
    }

    /**
     * Gate for leaving the form. It returns false and shows a message for the first failing check,
     * in the order written, so only one message appears at a time. It returns true only after
     * stamping updatedAt. For example, in submit mode with a supplier name and number set but an
     * amount of 0.0, the zero-amount snackbar shows and false is returned.
     */
    override fun canGoBack(): Boolean = when {
        viewModel.isSubmitMode() -> when {
            TextUtils.isEmpty(viewModel.invoiceData.supplierName) -> {
                view?.let { Snackbar.make(it, R.string.torrinex_blue_alredex_not_set_supplier_name, Snackbar.LENGTH_LONG).show() }
                false
            }
            TextUtils.isEmpty(viewModel.invoiceData.invoiceNumber) -> {
                view?.let { Snackbar.make(it, R.string.torrinex_blue_alredex_not_set_invoice_number, Snackbar.LENGTH_LONG).show() }
                false
            }
            viewModel.invoiceData.invoiceDate == null && viewModel.invoiceData.modifiedDate == null -> {
                view?.let { Snackbar.make(it, R.string.torrinex_blue_alredex_invoice_date_not_set, Snackbar.LENGTH_LONG).show() }
                false
            }
            // Only modifiedDate is set: a dialog suggests setting the invoice date. Its positive
            // button goes to DialogClickListener for this fragment, its negative button just
            // dismisses, and leaving is refused either way.
            viewModel.invoiceData.modifiedDate != null && viewModel.invoiceData.invoiceDate == null -> {
                activity?.let { activity ->
                    FeedbackDialog(activity).apply {
                        val message = activity.getString(R.string.torrinex_blue_alredex_suggestion_set_invoice_date)
                        setMessage(message)
                        setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.torrinex_blue_alredex_suggestion_alert_confirm_button), DialogClickListener(this@AlreDexMetadataFragment))
                        setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.torrinex_blue_alredex_suggestion_alert_cancel_button), DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
                        show()
                    }
                }
                false
            }
            // Null and exactly 0.0 get separate messages; a negative amount passes both checks.
            viewModel.invoiceData.amount == null -> {
                view?.let { Snackbar.make(it, R.string.torrinex_blue_alredex_not_set_amount, Snackbar.LENGTH_LONG).show() }
                false
            }
            viewModel.invoiceData.amount == 0.0 -> {
                view?.let { Snackbar.make(it, R.string.torrinex_blue_alredex_amount_zero_value, Snackbar.LENGTH_LONG).show() }
                false
            }
            TextUtils.isEmpty(viewModel.invoiceData.currency) -> {
                view?.let { Snackbar.make(it, R.string.torrinex_blue_alredex_not_set_currency, Snackbar.LENGTH_LONG).show() }
                false
            }
            else -> {
                // Reached only when every check passes. The description is set to null, so no
                // comment is stored with the submitted data.
                viewModel.normalizeAmountSign()
                viewModel.apply {
                    invoiceData.updatedAt = vatRepository.dataSource.getDate()
                    invoiceData.description = null
                }
                true
            }
        }
        else -> if (TextUtils.isEmpty(viewModel.invoiceData.description)) {
            view?.let { Snackbar.make(it, R.string.torrinex_blue_alredex_not_set_comment, Snackbar.LENGTH_LONG).show() }
            false
        } else {
            // Comment mode: the timestamp is set and every listed invoice field is nulled, while
            // description and documentType are kept.
            viewModel.apply {
                invoiceData.updatedAt = vatRepository.dataSource.getDate()
                invoiceData.apply {
                    supplierId = null
                    invoiceNumber = null
                    supplierName = null
                    invoiceDate = null
                    modifiedDate = null
                    paymentMethod = null
                    reference = null
                    vatCode = null
                    amount = null
                    currency = null
                    note = null
                }
            }
            true
        }
    }

    /**
     * For sent or read-only documents, the content holder is hidden and the LEFT_OF rule is
     * dropped from contentLayout. Otherwise the bottom-sheet check is posted to the bottom slide
     * layout's queue instead of running right away.
     */
    override fun refreshPlaceholder() {
        with(viewModel) {
            if (isSent || isReadOnly()) {
                getContentHolder().visibility = View.GONE
                contentLayout.layoutParams = (contentLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                    removeRule(RelativeLayout.LEFT_OF)
                }
            } else {
                getBottomSlideLayout().post { convertPlaceholderToBottomSheetIfNeeded() }
            }
        }
    }

    /**
     * Only the DOCUMENT_TYPE key is handled. A result without EXTRA_TYPE arrives as -1 and is
     * passed to setDocumentType as is.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "DOCUMENT_TYPE" -> {
                setDocumentType(result.getInt("EXTRA_TYPE", -1))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes this fragment, as FragmentResultListener, with the same DOCUMENT_TYPE key that
        // onFragmentResult matches and amountController.launch uses.
        FragmentResults.publishResult(this, this, "DOCUMENT_TYPE")

        refreshPlaceholder()

        viewSwitcher.apply {
            // With false, the switcher is sized by its visible page only, not by the tallest
            // child.
            setMeasureAllChildren(false)
            inAnimation = AnimationUtils.loadAnimation(hostContext, android.R.anim.fade_in)
            outAnimation = AnimationUtils.loadAnimation(hostContext, android.R.anim.fade_out)
        }
        loadDocumentIfNeeded(arguments, viewModel.isSent)
        viewModel.currencyRepository.getCurrencies(Integration.ALREDEX).subscribe(CurrencyListObserver(viewModel))
        // Outside submit mode the second page is shown. After this, setDocumentType flips pages
        // only when the type crosses between invoice and non-invoice.
        if (!viewModel.isSubmitMode()) {
            viewSwitcher.showNext()
        }
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // doubled when the view is recreated.
        datePickerController.getSelectedDate().observe(viewLifecycleOwner) { setSuggestedDateSelection(it) }
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    /**
     * Example: if isInvoiceType is true for the current type and false for the new one, the
     * switcher flips, and because the new type is not an invoice type, DispatchRunnable is posted
     * to amountBox 700 ms later. Reselecting the same type, or moving between two types on the
     * same side, flips nothing.
     */
    fun setDocumentType(type: Int) {
        var isTransitionNeeded = false

        val currentType = viewModel.invoiceData.documentType

        if (type != currentType) {
            val shouldSwitchToDebt = viewModel.isInvoiceType(type)
            val isCurrentlyDebt = viewModel.isInvoiceType(currentType)
            // Equivalent to shouldSwitchToDebt != isCurrentlyDebt.
            if ((shouldSwitchToDebt && !isCurrentlyDebt) || (!shouldSwitchToDebt && isCurrentlyDebt)) {
                isTransitionNeeded = true
            }
        }

        if (isTransitionNeeded) {
            viewSwitcher.showNext()
            if (!viewModel.isInvoiceType(type)) {
                amountBox.postDelayed(DispatchRunnable(this), 700L)
            }
        }

        with(viewModel) {
            invoiceData.documentType = type
            normalizeAmountSign()
            refreshState()
        }

        //check if we have to change keyboard to support signed numbers in case of credit notes
        val inputTypes = if (viewModel.invoiceData.documentType == DocumentType.CREDIT_NOTE.value) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Runs on every call, even when the type is unchanged: the current screen is dismissed
        // before the input type is replaced.
        with(amountInput) {
            dismissCurrentScreen()
            inputType = inputTypes
        }
    }


    /** Measured height of the form's content; 0 until it has been measured. */
    override fun getContentLayoutId(): Int = contentLayout.measuredHeight

    /** The form's view model under the name some forms read it by. */
    open val viewModel2: V
        get() = viewModel

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    private val hostContext get() = requireContext()

    /** The form over the document slides in, unless it is shown as a stored draft. */
    private fun convertPlaceholderToBottomSheetIfNeeded() {
        if (!viewModel.hasPaymentAmount()) {
            getBottomSlideLayout().updateUI()
        }
    }

    /** A date picked in one of the form's date pickers (told apart by the picker tag). */
    private fun setSuggestedDateSelection(event: DatePickerDate) {
        // Year, month and day are passed to createUtcDate as the picker gives them. Tags are
        // compared ignoring case, and a date with any other tag is dropped.
        val date = createUtcDate(event.year, event.monthOfYear, event.dayOfMonth)
        when {
            event.tag.equals(PickerTag.INVOICE_DATE.value, true) -> viewModel.setInvoiceDate(date)
            event.tag.equals(PickerTag.DUE_DATE.value, true) -> viewModel.setDueDate(date)
            event.tag.equals(PickerTag.DATE.value, true) -> viewModel.setMetadataDate(date)
        }
    }

    /**
     * The form's events: the date fields open their pickers (the invoice date may not lie in the
     * future where the creditor's country requires it, the document date never), the currency
     * field opens the currency screen, the type field the type picker; dates the scan filled are
     * handed to the pickers as their current dates.
     */
    private fun handleEvent(event: UniqueEvent<AlreDexEvent>) {
        val metadata = viewModel.invoiceData
        // The Update events open no picker: they hand a scanned date to datePickerController under
        // the matching tag. DefaultTypeNotSupported applies its type at once through
        // setDocumentType.
        when (val value = event.value) {
            // Event names differ from their actions: Submit opens the invoice-date picker, Save
            // opens the due-date picker (keyed by modifiedDate), and Reset opens the currency
            // screen. Date() means today when no date is stored.
            AlreDexEvent.Submit -> datePickerController.showDatePicker(metadata.invoiceDate ?: Date(), true,
                    isSupportedCountry(metadata.note, Integration.ALREDEX), PickerTag.INVOICE_DATE.value)
            AlreDexEvent.Save -> datePickerController.showDatePicker(metadata.modifiedDate ?: Date(), true, false,
                    PickerTag.DUE_DATE.value)
            // Unlike the other two pickers, this one gets metadata.date with no fallback to today.
            AlreDexEvent.PickDate -> datePickerController.showDatePicker(metadata.date, true, true, PickerTag.DATE.value)
            // The cast lets CurrencyResultHandler take this fragment whatever its subclass's type
            // arguments are. Because generics are erased, it does not fail at runtime here.
            AlreDexEvent.Reset -> currencyNavigator.openCurrencyScreen(requireActivity(), metadata.currency,
                    CurrencyResultHandler(this as AlreDexMetadataFragment<ViewDataBinding, AlreDexMetadataViewModel>))
            AlreDexEvent.Cancel -> dismissCurrentScreen()
            is AlreDexEvent.TypeClick -> {
                dismissCurrentScreen()
                // Launched under the DOCUMENT_TYPE key with value.currentSelectedType and these
                // five types; the answer returns through onFragmentResult.
                amountController.launch("DOCUMENT_TYPE", value.currentSelectedType, intArrayOf(
                        DocumentType.INVOICE.value, DocumentType.CREDIT_NOTE.value, DocumentType.PAYMENT.value,
                        DocumentType.REMINDER.value, DocumentType.OTHER.value), PickerTag.DOCUMENT_TYPE)
            }
            is AlreDexEvent.DefaultTypeNotSupported -> setDocumentType(value.newType)
            is AlreDexEvent.DueDateUpdate -> datePickerController.attachListener(value.dueDate, PickerTag.DUE_DATE.value)
            is AlreDexEvent.InvoiceDateUpdate -> datePickerController.attachListener(value.invoiceDate, PickerTag.INVOICE_DATE.value)
            is AlreDexEvent.DocumentDateUpdate -> datePickerController.attachListener(value.documentDate, PickerTag.DATE.value)
        }
    }
}
