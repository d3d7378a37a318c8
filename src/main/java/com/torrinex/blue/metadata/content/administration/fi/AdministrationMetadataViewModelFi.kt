/*
 * Extends the administration metadata view model with a reference row fed from the document's
 * customer email, and exposes observables declared outside this class under the names the fi
 * layout binds to. The init block fills the reference text and decides the row's visibility once,
 * at construction. The @JvmField aliases hold the same instances as their source fields, so
 * updates made through the superclass reach the layout. The getters and click methods forward to
 * inherited members.
 */
package com.torrinex.blue.metadata.content.administration.fi

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import app.dependencies.Dependencies
import com.torrinex.blue.metadata.content.administration.other.AdministrationMetadataViewModel
import document.model.DocumentType

class AdministrationMetadataViewModelFi(
    dependencies: Dependencies,
    savedStateHandle: SavedStateHandle
) : AdministrationMetadataViewModel(dependencies, savedStateHandle) {

    /**
     * Shown in row 23; set once from customerEmail and not refreshed by anything in this class.
     */
    val referenceText2 = ObservableField<String>()
    val referenceVisibility = ObservableInt()

    init {
        referenceText2.set(invoiceData.customerEmail)

        // Both conditions must hold: an INVOICE whose detailsVisibility() is GONE, or a RECEIPT
        // with details shown, leaves the row GONE. Computed once, so a later type change neither
        // shows nor hides it.
        referenceVisibility.set(
            if (detailsVisibility() != View.GONE && invoiceData.documentType == DocumentType.INVOICE.value)
                View.VISIBLE
            else
                View.GONE
        )
    }

    /*
     * The form's values under the names its data-binding layout (blue_fragment_metadata_administration_fi)
     * reads them by, numbered as the layout's views: the document type (10, 11), invoice date (12,
     * 13), organisation number (15, 16), OCR number (17, 18), invoice number (20, 21), reference
     * (22, 23), due date (25, 26), payment date (27, 28), amount (29, 30), total VAT amount (31, 32),
     * currency (33, 34), amount in a foreign currency (35 to 37) and payment method (38 to 40).
     */
    @JvmField val smartScanValue10: ObservableField<String> = title
    /**
     * The same ObservableInt as date; the type label's resource id is read from it.
     */
    @JvmField val textRes11: ObservableInt = date
    /**
     * enabled10 and enabled9 share fieldsEnabled, and visibility1 and visibility8 share
     * draftVisibility, so one change toggles both views.
     */
    @JvmField val enabled10: ObservableBoolean = fieldsEnabled
    @JvmField val smartScanValue12: ObservableField<String?> = transactionDateText
    @JvmField val text13: ObservableField<String?> = transactionDate
    @JvmField val enabled13: ObservableBoolean = extraFieldsEnabled
    @JvmField val smartScanValue15: ObservableField<String?> = documentNumberText
    @JvmField val text16: ObservableField<String?> = documentNumber
    @JvmField val smartScanValue17: ObservableField<String> = referenceText
    @JvmField val text18: ObservableField<String> = currencyText
    @JvmField val visibility19: ObservableInt = invoiceFieldsVisibility
    @JvmField val smartScanValue20: ObservableField<String?> = referenceNumber
    @JvmField val text21: ObservableField<String?> = displayReference
    /**
     * visibility22 and text23 are this class's own fields; every other alias points at an
     * observable declared outside this class.
     */
    @JvmField val visibility22: ObservableInt = referenceVisibility
    @JvmField val text23: ObservableField<String> = referenceText2
    @JvmField val smartScanValue25: ObservableField<String?> = dueDateText
    @JvmField val text26: ObservableField<String?> = dueDate
    @JvmField val smartScanValue27: ObservableField<String?> = issueDateText
    @JvmField val text28: ObservableField<String> = paymentDateText
    @JvmField val smartScanValue29: ObservableField<String?> = amountText
    @JvmField val text30: ObservableField<String?> = amount
    @JvmField val smartScanValue31: ObservableField<String> = totalText
    @JvmField val text32: ObservableField<String> = amountText2
    @JvmField val smartScanValue33: ObservableField<String?> = currencyCode
    @JvmField val text34: ObservableField<String?> = currency
    @JvmField val visibility35: ObservableInt = currencyVisibility
    @JvmField val text37: ObservableField<String?> = foreignAmountText
    @JvmField val visibility38: ObservableInt = receiptOnlyVisibility
    @JvmField val smartScanValue39: ObservableField<Int?> = category
    @JvmField val textRes40: ObservableInt = categoryResId
    @JvmField val visibility42: ObservableInt = invoiceOnlyVisibility
    /**
     * checked14 and enabled14 are the same instances as paymentEnabled and paymentEditable, so
     * ticking the box writes straight into paymentEnabled.
     */
    @JvmField val checked14: ObservableBoolean = paymentEnabled
    @JvmField val enabled14: ObservableBoolean = paymentEditable
    @JvmField val text9: ObservableField<String> = noteText
    @JvmField val enabled9: ObservableBoolean = fieldsEnabled
    @JvmField val text7: ObservableField<String> = sendButtonTitle
    @JvmField val visibility1: ObservableInt = draftVisibility
    @JvmField val visibility4: ObservableInt = attachVisibility
    @JvmField val visibility8: ObservableInt = draftVisibility

    /**
     * Plain getters and click handlers that forward to inherited members with no logic of their
     * own; for example, onClick7 calls requestDelete.
     */
    fun getText3(): String = screenTitle

    fun getText8(): String? = getPhotoStatusText()

    fun getFormattedText32() = formatAmount2()

    fun onClick6() = requestClose()

    fun onClick7() = requestDelete()

    fun onClick41() = recordSync()
}
