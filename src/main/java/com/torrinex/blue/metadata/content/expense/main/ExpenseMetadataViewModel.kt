package com.torrinex.blue.metadata.content.expense.main

import androidx.databinding.ObservableField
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

open class ExpenseMetadataViewModel(
    val date: Date,
    dependencies: MetadataDependencies,
    savedStateHandle: SavedStateHandle,
) : DocumentDetailsViewModel<InvoiceData>(dependencies.formatter, savedStateHandle) {

    val defaultsProvider: ExpenseSetupDependencies = dependencies.apiClient
    val amountProvider: ExpenseDependencies = dependencies.cache
    val attachmentProvider: ExpenseCurrencyHolder = dependencies.localStore
    val currencyRepository: LoginStoreHolder = dependencies.clock
    val expenseTypeRepository: ExpenseSourceHolder = dependencies.tracker
    val dateProvider: CustomDataSyncer = dependencies.dispatchers

    var expenseTypes: List<ExpenseType> = ArrayList()
    var currencies: List<ExpenseCurrency> = ArrayList()

    val validationResult = MutableUniqueEventLiveData<ExpenseMetadataEvent>()

    //region view fields
    val amountText: ObservableField<String> = ObservableField()
    val dateText: ObservableField<String> = ObservableField()
    val currencyCodeText: ObservableField<String> = ObservableField()

    val dateDisplay: ObservableField<String> = ObservableField()
    val amountDisplay: ObservableField<String> = ObservableField()
    val sourceValue: ObservableField<String> = ObservableField()
    val currencyDisplay: ObservableField<String> = ObservableField()

    /**
     * Among currencies whose code matches case-insensitively, this picks the one with the lowest
     * timesUsed, and a tie keeps the earlier entry. No match leaves the selection unchanged.
     */
    fun selectCurrencyByCode(code: String) {
        currencies.filter { it.currencyCode.equals(code, ignoreCase = true) }
            .reduceOrNull { smallestIndex, currency -> if (smallestIndex.timesUsed > currency.timesUsed) currency else smallestIndex }
            ?.let { selectCurrencyByGuid(it.guid) }
    }

    //endregion
    init {
        // Formats the stored date into dateDisplay at startup.
        setDateChanged(metadata.date)
        metadata.amount = metadata.amount
        amountDisplay.set(formatAmount())
        sourceValue.set(getExpenseTypeName())
        currencyDisplay.set(getCurrencyCode())

        // Guarantees a draft exists. selectCurrencyByGuid does nothing while the draft is null.
        if (metadata.expenseDraft == null)
            metadata.expenseDraft = ExpenseDraft()
    }

    override fun onUpdateFinished(event: UpdateEvent.UpdateFinished) {
        val document = event.result
        val amount = document.metadata.confidence

        // The amount is filled from the scanned confidence value, and only while no amount is
        // stored.
        if (amount != null && metadata.amount == null) {
            metadata.amount = amount
            amountDisplay.set(formatAmount())
            amountText.set(formatAmount())
        }

        val documentDate = document.metadata.invoiceDate

        // The date is replaced only when the scanned invoice date is earlier than the constructor
        // date. The DateChanged event tells the screen about the change.
        if (documentDate != null && date > documentDate) {
            setDateChanged(documentDate)
            val selectedDate = SimpleDateFormat.getDateInstance().format(metadata.date)
            dateText.set(selectedDate)

            validationResult.setEvent(ExpenseMetadataEvent.DateChanged(documentDate))
        }

        val detectedCurrency = document.metadata.documentId

        // A detected code changes the selection only if it matches a loaded currency.
        if (detectedCurrency != null) {
            selectCurrencyByCode(detectedCurrency)
            currencyCodeText.set(getCurrencyCode())
        }

        // The source is always overwritten with the scan result URL, even when it is null.
        metadata.source = document.smartScanResultUrl
    }

    private fun formatAmount(): String? = metadata.amount?.let { String.format(Locale.getDefault(), "%,.2f", it) }

    private fun getCurrencyCode() = metadata.expenseDraft?.expenseCurrency?.takeIf { !it.isEmptyValue }?.currencyCode

    private fun getExpenseTypeName() = metadata.expenseDraft?.expenseType?.name

    /**
     * Emits CurrencyValid only for new documents with currencies. An empty list always shows an
     * error. An existing document with currencies emits nothing.
     */
    fun checkCurrencyList() {
        when {
            metadata.isNew && currencies.isNotEmpty() -> validationResult.value = UniqueEvent(ExpenseMetadataEvent.CurrencyValid)
            currencies.isEmpty() -> validationResult.value = UniqueEvent(ExpenseMetadataEvent.ShowError(R.string.torrinex_blue_error_empty_expense_currency_list))
        }
    }

    /**
     * Same rules as checkCurrencyList, applied to the expense type list.
     */
    fun checkExpenseTypeList() {
        when {
            metadata.isNew && expenseTypes.isNotEmpty() -> validationResult.value = UniqueEvent(ExpenseMetadataEvent.TypeValid)
            expenseTypes.isEmpty() -> validationResult.value = UniqueEvent(ExpenseMetadataEvent.ShowError(R.string.torrinex_blue_error_empty_expense_types_list))
        }
    }

    fun setDateChanged(
        data: Date?,
    ) {
        metadata.setDate(data)
        val value = SimpleDateFormat.getDateInstance().format(metadata.date)
        dateDisplay.set(value)
    }

    /**
     * Editable only while not uploading, deleted or read-only, and while the last state is not a
     * finished update.
     */
    fun isEditable() = metadata.run{ !(isUploading || isDeleted || isReadOnly)} && state !is UpdateEvent.UpdateFinished
    fun selectCurrencyByGuid(it: String) {
        metadata.expenseDraft?.let {draft->
            draft.expenseCurrency =  CurrencyUtils.findCurrencyByGuid(it, currencies)
            currencyDisplay.set( getCurrencyCode())
        }
    }

    /**
     * Before clearing, writes the draft's currency and expense type to their stores, or null for
     * both when there is no draft.
     */
    public override fun onCleared() {
        metadata.expenseDraft.let{ draft ->
            if (draft == null) addDisposable(
                currencyRepository.store.setCurrencyStore(
                    null
                ).subscribe()
            )
            else addDisposable(
                currencyRepository.store.setCurrencyStore(draft.expenseCurrency).subscribe()
            )
            if (draft == null) addDisposable(
                expenseTypeRepository.store.setSourceStore(
                    null
                ).subscribe()
            )
            else {
                addDisposable(expenseTypeRepository.store.setSourceStore(draft.expenseType).subscribe())
            }
        }
        super.onCleared()
    }
}
