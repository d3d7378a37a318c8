/*
 * Backs the expense details form. Its InvoiceData carries an expense draft that holds the chosen
 * currency and type, and its values are mirrored into observable fields that the data-binding
 * layout reads. Construction formats the stored values for display and then makes sure a draft
 * exists. A finished scan goes through handleSelectedOption. Picker requests and errors are posted
 * on validationResult. onCleared passes the draft's currency and type to two repositories before
 * the base cleanup runs.
 */
package com.torrinex.blue.metadata.content.expense.main

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.common.MutableUniqueEventLiveData
import app.common.UniqueEvent
import app.expense.metadata.ExpenseMetadataEvent
import app.update.UpdateEvent
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import com.torrinex.blue.expense.R
import customdata.CustomDataSyncer
import expense.draft.ExpenseDraft
import selmetor.ExpenseCurrencyHolder
import selmetor.ExpenseDependencies
import selmetor.ExpenseSetupDependencies
import selmetor.ExpenseSourceHolder
import app.bottomslide.DocumentDetailsViewModel
import di.holder.MetadataDependencies
import invoice.InvoiceData
import login.session.LoginStoreHolder
import app.expense2.CurrencyUtils
import app.expense.type.findExpenseType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

open class ExpenseMetadataViewModel(
    val validityDate: Date,
    dependencies: MetadataDependencies,
    savedStateHandle: SavedStateHandle,
) : DocumentDetailsViewModel<InvoiceData>(dependencies.getFormatter(), savedStateHandle) {

    val defaultsProvider: ExpenseSetupDependencies = dependencies.getApiClient()
    val amountProvider: ExpenseDependencies = dependencies.getCache()
    val attachmentProvider: ExpenseCurrencyHolder = dependencies.getLocalStore()
    val currencyRepository: LoginStoreHolder = dependencies.getClock()
    val expenseTypeRepository: ExpenseSourceHolder = dependencies.getTracker()
    val dateProvider: CustomDataSyncer = dependencies.getDispatchers()

    /**
     * Both lists start empty. Until they are filled, selectCurrencyByCode matches nothing and the
     * two check methods post their empty-list messages instead of asking for a picker.
     */
    var expenseTypes: List<ExpenseType> = ArrayList()
    var currencies: List<ExpenseCurrency> = ArrayList()

    val validationResult = MutableUniqueEventLiveData<ExpenseMetadataEvent>()

    /**
     * The document's InvoiceData under the name the form's watcher and observer use.
     */
    val invoiceData: InvoiceData
        get() = metadata

    /**
     * Set by the details screen while the document is uploading, being deleted or shown read-only;
     * the form is not editable then.
     */
    var isUploading = false
    var isDeleted = false
    var isReadOnly = false

    /*
     * The form's views under the names its data-binding layouts read (blue_fragment_metadata_expense
     * and its SE/FI variant): the send button's title, the bottom section (the draft control), the
     * document holder (attachments), the scroll area with the send button (share/smart scan), the
     * comment box (written by NoteTextWatcher), the title above the notes, and whether the inputs
     * can be edited.
     */
    @JvmField val submitText: ObservableField<String> = sendButtonTitle
    /**
     * nameText is the same object as submitText, and each pair below likewise shares one
     * observable, so a value set under either name shows under both.
     */
    @JvmField val nameText: ObservableField<String> = sendButtonTitle
    @JvmField val bottomSectionVisibility: ObservableInt = draftVisibility
    @JvmField val bottomSlideVisibility: ObservableInt = draftVisibility
    @JvmField val documentHolderVisibility: ObservableInt = attachVisibility
    @JvmField val hiddenVisibility: ObservableInt = attachVisibility
    @JvmField val scrollVisibility: ObservableInt = shareVisibility
    @JvmField val sendVisibility: ObservableInt = shareVisibility
    /**
     * Starts from metadata.customerNumber, and notesText is the same object, so both names show
     * one value.
     */
    @JvmField val commentText = ObservableField<String>(metadata.customerNumber)
    @JvmField val notesText: ObservableField<String> = commentText
    /**
     * This is evaluated once, at construction, while the three flags above are still false, so it
     * reflects only the state check and is not updated here when the flags change later.
     */
    @JvmField val editable = ObservableBoolean(isEditable())

    fun getNotesTitle(): String? = title.get()

    //region view fields
    val amountText: ObservableField<String> = ObservableField()
    val dateText: ObservableField<String> = ObservableField()
    val currencyCodeText: ObservableField<String> = ObservableField()

    /**
     * These display fields are set in init and again by each selection call. amountText, dateText
     * and currencyCodeText are written only when a scan result arrives.
     */
    val dateDisplay: ObservableField<String> = ObservableField()
    val amountDisplay: ObservableField<String> = ObservableField()
    val sourceValue: ObservableField<String> = ObservableField()
    val currencyDisplay: ObservableField<String> = ObservableField()

    /**
     * Among the currencies whose code matches, ignoring case, this picks the one with the lowest
     * timesUsed and selects it by guid. On a tie the earlier entry wins, because only a strictly
     * larger count is replaced. For example, with two EUR entries used 5 and 2 times, the second
     * is chosen. No match leaves the draft as it was.
     */
    fun selectCurrencyByCode(code: String) {
        currencies.filter { it.currencyCode.equals(code, ignoreCase = true) }
            .reduceOrNull { smallestIndex, currency -> if (smallestIndex.timesUsed > currency.timesUsed) currency else smallestIndex }
            ?.let { selectCurrencyByGuid(it.guid) }
    }

    //endregion
    init {
        setDateChanged(metadata.date)
        metadata.totalWithoutVat = metadata.totalWithoutVat
        amountDisplay.set(formatAmount())
        sourceValue.set(getExpenseTypeName())
        currencyDisplay.set(getCurrencyCode())

        // The displays above are filled before this check, so when no draft is stored the type and
        // currency displays are set to null. A new draft is then created so the selection methods,
        // which do nothing without one, can store choices.
        if (metadata.expense == null)
            metadata.expense = ExpenseDraft()
    }

    override fun handleSelectedOption(event: UpdateEvent.UpdateFinished) {
        val document = event.result
        val amount = document.metadata.confidence

        // The scanned amount, read from metadata.confidence, fills only an empty total, so a total
        // that is already stored is kept.
        if (amount != null && metadata.totalWithoutVat == null) {
            metadata.totalWithoutVat = amount
            amountDisplay.set(formatAmount())
            amountText.set(formatAmount())
        }

        val documentDate = document.metadata.dueDate

        // A scanned date is taken only when it is earlier than validityDate. If validityDate is
        // day 10 and the scan gives day 3, the stored date is replaced and DateSelected is posted.
        // A scanned day 12 is ignored.
        if (documentDate != null && validityDate > documentDate) {
            setDateChanged(documentDate)
            val selectedDate = SimpleDateFormat.getDateInstance().format(metadata.date)
            dateText.set(selectedDate)

            validationResult.setEvent(ExpenseMetadataEvent.DateSelected(documentDate))
        }

        val detectedCurrency = document.metadata.documentId

        // The scanned metadata.documentId is used as a currency code. If no currency matches, the
        // draft keeps its currency, but currencyCodeText is still refreshed from the draft.
        if (detectedCurrency != null) {
            selectCurrencyByCode(detectedCurrency)
            currencyCodeText.set(getCurrencyCode())
        }

        metadata.text = document.smartScanResultUrl
    }

    /**
     * Uses default-locale grouping and two decimals, so 1234.5 gives 1,234.50 under an English
     * locale. With no total stored, the result is null.
     */
    private fun formatAmount(): String? = metadata.totalWithoutVat?.let { String.format(Locale.getDefault(), "%,.2f", it) }

    private fun getCurrencyCode() = metadata.expense?.expenseCurrency?.takeIf { !it.isEmptyValue }?.currencyCode

    fun getExpenseTypeName() = metadata.expense?.expenseType?.name

    /**
     * With no customer and a loaded list, this asks for the currency list. An empty list posts the
     * error message whatever the customer is. With a customer set and currencies loaded, nothing
     * is posted.
     */
    fun checkCurrencyList() {
        when {
            metadata.customer.isNullOrEmpty() && currencies.isNotEmpty() -> validationResult.setEvent(ExpenseMetadataEvent.ShowExpenseCurrencies)
            currencies.isEmpty() -> validationResult.setEvent(ExpenseMetadataEvent.ShowMessage(R.string.torrinex_blue_error_empty_expense_currency_list))
        }
    }

    fun checkExpenseTypeList() {
        when {
            metadata.customer.isNullOrEmpty() && expenseTypes.isNotEmpty() -> validationResult.setEvent(ExpenseMetadataEvent.ShowExpenseTypes)
            expenseTypes.isEmpty() -> validationResult.setEvent(ExpenseMetadataEvent.ShowMessage(R.string.torrinex_blue_error_empty_expense_types_list))
        }
    }

    /**
     * A null date keeps the stored date but still re-formats it into dateDisplay, using the
     * default locale's default date style.
     */
    fun setDateChanged(
        data: Date?,
    ) {
        data?.let { metadata.date = it }
        val value = SimpleDateFormat.getDateInstance().format(metadata.date)
        dateDisplay.set(value)
    }

    fun isEditable() = !(isUploading || isDeleted || isReadOnly) && state !is UpdateEvent.UpdateFinished
    fun selectCurrencyByGuid(it: String?) {
        metadata.expense?.let {draft->
            draft.expenseCurrency =  CurrencyUtils.findCurrencyByGuid(it, currencies)
            currencyDisplay.set( getCurrencyCode())
        }
    }

    public override fun onCleared() {
        // Passes the draft's currency and expense type to the two repositories, or null for each
        // when there is no draft. It subscribes to each call and registers the subscription with
        // addDisposable.
        metadata.expense.let{ draft ->
            if (draft == null) addDisposable(
                currencyRepository.loginStore.getCurrencyRates(
                    null
                ).subscribe()
            )
            else addDisposable(
                currencyRepository.loginStore.getCurrencyRates(draft.expenseCurrency).subscribe()
            )
            if (draft == null) addDisposable(
                expenseTypeRepository.settings.getExpenseTypeDetails(
                    null
                ).subscribe()
            )
            else {
                addDisposable(expenseTypeRepository.settings.getExpenseTypeDetails(draft.expenseType).subscribe())
            }
        }
        super.onCleared()
    }

    /**
     * The amount as the amount box shows it once it loses focus (read by the form binding).
     */
    fun getFormattedAmount(): String? = formatAmount()

    /**
     * Takes the expense type picked in the type sheet: the first loaded type with that code, or
     * none when the code is null or unknown.
     */
    fun selectExpenseTypeByCode(code: String?) {
        metadata.expense?.let { draft ->
            draft.expenseType = findExpenseType(code, expenseTypes)
            sourceValue.set(getExpenseTypeName())
        }
    }
}
