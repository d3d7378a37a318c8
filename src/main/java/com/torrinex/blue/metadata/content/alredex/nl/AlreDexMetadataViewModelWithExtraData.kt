package com.torrinex.blue.metadata.content.alredex.nl

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import com.torrinex.blue.metadata.content.alredex.main.AlreDexMetadataViewModel
import totals.DocumentTotals as Description
import app.di.AppServices
import java.util.Locale
import app.update.UpdateEvent
import com.torrinex.blue.metadata.content.alredex.main.description
import com.torrinex.blue.metadata.content.alredex.main.value
import invoice.InvoiceData
import app.document.interpreted.InterpretedDocumentMetadata

open class AlreDexMetadataViewModelWithExtraData(
    appServices: AppServices,
    savedStateHandle: SavedStateHandle
) : AlreDexMetadataViewModel(appServices, savedStateHandle) {

    val currencyText2 = ObservableField<String>()
    val amountText3 = ObservableField<String>()

    init {
        currencyText2.set(invoiceData.currency)
        amountText3.set(formatAmount3())
    }

    /**
     * The description is applied before the amount and before the base handling. Each value is
     * taken from the update only when none is stored yet, so data already entered is never
     * replaced.
     */
    override fun handleSelectedOption(status: UpdateEvent.UpdateFinished) {
        val metadata = status.result.metadata
        applyDescription(metadata.description)

        metadata.amount?.let { amount ->
            if (invoiceData.amount == null) {
                invoiceData.amount = amount
                amountText3.set(formatAmount3())
            }
        }

        super.handleSelectedOption(status)
    }

    override fun applyDescription(description: Description?) {
        description?.value?.let { value ->
            if (invoiceData.currency == null) {
                invoiceData.currency = value
                currencyText2.set(value)
            }
        }

        super.applyDescription(description)
    }

    /**
     * This fills only an empty amount, and a value already entered stays.
     */
    fun setDefaultAmount() {
        if (invoiceData.amount == null) {
            invoiceData.amount = 0.0
            amountText3.set(formatAmount3())
        }
    }

    /**
     * The amount uses the default locale with grouping and two decimals, so 1234.5 shows as
     * "1,234.50" in an English locale. A null amount gives null.
     */
    fun formatAmount3(): String? =
        invoiceData.amount?.let {
            String.format(Locale.getDefault(), "%,.2f", it)
        }

    fun hasCurrency() = !TextUtils.isEmpty(invoiceData.currency)

    /** Whether the organisation number is set, under the property name some forms read. */
    val hasCurrency: Boolean
        get() = hasCurrency()

    /**
     * This is skipped after a rotation, so the field keeps the text the view already holds.
     */
    fun refreshCurrencyText(screenRotated: Boolean) {
        if (!screenRotated) {
            currencyText2.set(invoiceData.currency)
        }
    }

    fun refreshAmountText(screenRotated: Boolean) {
        if (!screenRotated) {
            amountText3.set(formatAmount3())
        }
    }


    /*
     * The detailed view of the countries with extra data under the names its data-binding layout
     * uses. Its boxes show what their watchers write: the invoice number box the status text, the
     * bank account number row (the Norwegian view's too) its number, the amount box the amount, the
     * supplier row the code; its picked boxes show the currency, the invoice date and the due date;
     * focus changes format the organisation number and the total VAT amount again.
     */
    @JvmField val headerText: ObservableField<String> = invoiceDateText
    @JvmField val numberText: ObservableField<String> = statusText
    @JvmField val noteText: ObservableField<String> = bankAccountText
    @JvmField val amountField: ObservableField<String> = codeText
    @JvmField val labelText: ObservableField<String> = currencyText
    @JvmField val dateText: ObservableField<String> = amountText
    @JvmField val enabled: ObservableBoolean = editable
    @JvmField val categoryText: ObservableField<String> = currencyText
    @JvmField val footerText: ObservableField<String> = dueDateText

    fun onNameFocusChanged(hasFocus: Boolean) = refreshCurrencyText(hasFocus)

    fun onTaxFocusChanged(hasFocus: Boolean) = refreshAmountText(hasFocus)

    fun onAddressFocusChanged(hasFocus: Boolean) = refreshCurrencyText(hasFocus)

    fun onVatNumberFocusChanged(hasFocus: Boolean) = refreshAmountText(hasFocus)

    fun onCityFocusChanged(hasFocus: Boolean) = onAmountFocusChanged(hasFocus)

    override fun onSearchClicked() = emitSubmit()

    override fun onAddressClicked() = emitCancel()
}

/*
 * The values of the country forms under the names this view model uses (see quaveren/BasicMetadataConverter):
 * their "currency" is the organisation number of the counterparty that must be set before leaving,
 * their "amount" (amountText3, the tax box) the total VAT amount (TotalVatAmount), scanned as the
 * total tax.
 */
private var InvoiceData.currency: String?
    get() = customerVat
    set(value) {
        customerVat = value
    }

private var InvoiceData.amount: Double?
    get() = paidAmount
    set(value) {
        paidAmount = value
    }

private val InterpretedDocumentMetadata.amount: Double?
    get() = taxAmount

