/*
 * Extends the shared scanning form's view model with one extra text box and an invoice-only
 * section. It also re-exposes base observables and actions under the names the form's data-binding
 * layout reads. The extra box is seeded once from the invoice's customerEmail. The section's
 * visibility is computed in init and recomputed after every document type change, once the base
 * class has handled that change. Most exposed fields are the base objects themselves, so a write
 * through either name shows in both.
 */
package com.torrinex.blue.metadata.content.melvidor.fi

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import com.torrinex.blue.metadata.content.melvidor.main.MelviDorMetadataViewModel
import dependency.DependencyProvider
import document.model.DocumentType
import invoice.InvoiceData

class MelviDorMetadataViewModelFi(
    dependencyProvider: DependencyProvider,
    savedStateHandle: SavedStateHandle
) : MelviDorMetadataViewModel(dependencyProvider, savedStateHandle) {

    /**
     * Seeded once in init from customerEmail; the layout binds it as fifthText.
     */
    val organisationIdText = ObservableField<String>()

    /**
     * Holds a View visibility constant. An ObservableInt starts at 0, which is View.VISIBLE, until
     * init sets it.
     */
    val invoiceSectionVisibility = ObservableInt()

    init {
        organisationIdText.set(invoiceData.organisationId)
        invoiceSectionVisibility.set(computeInvoiceVisibility())
    }

    override fun onDocumentTypeChanged(documentType: Int) {
        // Calling super first lets the recomputation below read the document type and base
        // visibility as the base class leaves them.
        super.onDocumentTypeChanged(documentType)
        invoiceSectionVisibility.set(computeInvoiceVisibility())
    }

    fun computeInvoiceVisibility(): Int {
        // A GONE base visibility hides the section whatever the type; otherwise it shows only for
        // invoices. Example: base VISIBLE with documentType equal to DocumentType.INVOICE.value
        // gives VISIBLE, and any other type gives GONE. A base INVISIBLE is never passed on.
        if (currentVisibility() == View.GONE) {
            return View.GONE
        }
        return if (invoiceData.documentType == DocumentType.INVOICE.value) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /*
     * The form's values under the names its data-binding layout (blue_fragment_metadata_melvidor_fi)
     * reads them by, box by box: each box's entered value (...Text) and scanned value
     * (...SmartScanValue). First: document type; second: invoice date; third: supplier name;
     * fourth: total VAT amount; fifth: the payment's reference number; sixth: payment date; seventh:
     * due date; eighth: invoice number; ninth: organisation number; tenth: currency;
     * eleventh: the amount.
     */
    @JvmField val firstTextRes: ObservableInt = date
    @JvmField val firstSmartScanValue: ObservableField<String> = title
    /**
     * The same canEditInvoiceObservable object also backs fieldsEnabled and noteEnabled, so one
     * change enables or disables all three.
     */
    @JvmField val firstSmartScanEnabled: ObservableBoolean = canEditInvoiceObservable
    @JvmField val titleText: ObservableField<String?> = invoiceDateObservable
    @JvmField val secondSmartScanValue: ObservableField<String> = dueDateTextObservable
    @JvmField val titleEnabled: ObservableBoolean = canEditDateObservable
    @JvmField val thirdText: ObservableField<String> = vendorNameObservable
    @JvmField val thirdSmartScanValue: ObservableField<String> = vendorNameTextObservable
    @JvmField val fourthText: ObservableField<String?> = taxAmountObservable
    @JvmField val fourthSmartScanValue: ObservableField<String> = taxAmountTextObservable
    @JvmField val fourthSmartScanVisibility: ObservableInt = taxVisibilityObservable
    @JvmField val fifthText: ObservableField<String> = organisationIdText
    /**
     * Aliasing invoiceSectionVisibility makes the fifth box's layout follow
     * computeInvoiceVisibility.
     */
    @JvmField val fifthLayoutVisibility: ObservableInt = invoiceSectionVisibility
    @JvmField val sixthText: ObservableField<String> = paymentDateObservable
    @JvmField val sixthSmartScanValue: ObservableField<String> = issueDateTextObservable
    @JvmField val seventhText: ObservableField<String?> = dueDateObservable
    /** The scan reads no due date (its issue date goes to the payment date), so this stays empty. */
    @JvmField val seventhSmartScanValue = ObservableField<String>()
    /**
     * The sixth and seventh boxes share this one visibility object and show or hide together.
     */
    @JvmField val sixthSeventhVisibility: ObservableInt = paymentVisibilityObservable
    @JvmField val eighthText: ObservableField<String> = invoiceNumberObservable
    @JvmField val eighthSmartScanValue: ObservableField<String> = invoiceNumberTextObservable
    @JvmField val ninthText: ObservableField<String> = taxNumberObservable
    @JvmField val ninthSmartScanValue: ObservableField<String> = taxNumberTextObservable
    @JvmField val tenthText: ObservableField<String> = documentIdObservable
    @JvmField val tenthSmartScanValue: ObservableField<String?> = documentIdTextObservable
    @JvmField val grossAmount: ObservableField<String> = amountObservable
    @JvmField val eleventhSmartScanValue: ObservableField<String> = amountTextObservable
    @JvmField val fieldsEnabled: ObservableBoolean = canEditInvoiceObservable
    @JvmField val checkBoxChecked: ObservableBoolean = vatEnabledFlag
    @JvmField val checkBoxEnabled: ObservableBoolean = vatEnabledObservable
    /** The note box shows what its watcher (DetailsViewModel.NoteTextWatcher) writes. */
    @JvmField val note = ObservableField<String>(metadata.id)
    @JvmField val noteEnabled: ObservableBoolean = canEditInvoiceObservable
    @JvmField val cancelButtonText: ObservableField<String> = sendButtonTitle
    @JvmField val firstContainerVisibility: ObservableInt = attachVisibility
    @JvmField val scrollViewVisibility: ObservableInt = draftVisibility
    /**
     * This field and scrollViewVisibility both alias draftVisibility, so they always show or hide
     * together.
     */
    @JvmField val amountLabelVisibility: ObservableInt = draftVisibility
    @JvmField val statusVisibility: ObservableInt = shareVisibility

    /**
     * Reads screenTitle on each call rather than exposing an observable, so the layout sees a new
     * title only when it calls this again.
     */
    fun getTenthLabelText(): String = screenTitle

    fun getAmountLabelText(): String? = getPhotoStatusText()

    /**
     * This click handler and the ones after it each forward straight to one base action, with no
     * checks of their own.
     */
    fun onFirstFieldClick() = onTypeClick()

    fun onTitleClick() = onDismiss()

    fun onSixthFieldClick() = onClose()

    fun onSeventhFieldClick() = onConfirm()

    fun onTenthFieldClick() = onEditCompleted()

    /**
     * Each focus handler passes hasFocus unchanged to the matching base visibility setter.
     */
    fun onThirdFocusChange(hasFocus: Boolean) = setVendorNameVisible(hasFocus)

    fun onFourthFocusChange(hasFocus: Boolean) = setTaxAmountVisible(hasFocus)

    fun onEighthFocusChange(hasFocus: Boolean) = setInvoiceNumberVisible(hasFocus)

    fun onNinthFocusChange(hasFocus: Boolean) = setTaxNumberVisible(hasFocus)

    fun onGrossAmountFocusChange(hasFocus: Boolean) = setAmountVisible(hasFocus)

    /**
     * Forwards the new checked state to setVatEnabled, while the box reads its checked state from
     * vatEnabledFlag.
     */
    fun onCheckBoxCheckedChange(checked: Boolean) = setVatEnabled(checked)
}

/* The payment's reference number, under the name this view model uses (see quaveren/BasicMetadataConverter). */
private val InvoiceData.organisationId: String?
    get() = customerEmail
