/*
 * Builds the JSON request body for a document update: the outer class takes the values as
 * constructor parameters and copies each one into a nested DataContainer, which is then the
 * object's only field. Gson writes that field under the key "request", so the output is one
 * wrapping object whose inner keys come from DataContainer's SerializedName strings. Only
 * timestamp and type are required, and every other value defaults to null. With Gson's default
 * settings null fields are left out, so a caller sends only what it passes. For example, timestamp
 * "t", type 1 and isPaid true give {"request":{"Timestamp":"t","Type":1,"IsPaid":true}}.
 */
package com.torrinex.blue.api.provider.blue.body

import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCustomDataBody

import java.util.ArrayList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName



/**
 * These are plain constructor parameters, not properties, so they are not stored on this object
 * and can be reached only through dataContainer after construction. Adding a field takes three
 * matching edits: a parameter here, a property in DataContainer, and a named argument in the
 * dataContainer initializer. The named arguments keep a missed or reordered entry from silently
 * shifting values between fields. customData is passed on as the same list reference, so changes a
 * caller makes to that list after construction show up in the body until it is serialized.
 */
class DocumentUpdateBody (
    timestamp: String,
    type: Int,
    canDelete: Boolean? = null,
    comment: String? = null,
    isPaid: Boolean? = null,
    paymentDate: String? = null,
    usingQrString: String? = null,
    name: String? = null,
    organisationNumber: String? = null,
    referenceNumber: String? = null,
    dueAmount: Double? = null,
    totalVatAmount: Double? = null,
    highVatAmount: Double? = null,
    middleVatAmount: Double? = null,
    lowVatAmount: Double? = null,
    zeroVatAmount: Double? = null,
    currency: String? = null,
    invoiceDate: String? = null,
    dueDate: String? = null,
    invoiceNumber: String? = null,
    ocrNumber: String? = null,
    rounding: Double? = null,
    paymentMethod: Int? = null,
    creditCardNumber: String? = null,
    kidNumber: String? = null,
    shipping: Double? = null,
    customData: ArrayList<ZenneraCustomDataBody>? = null,
    severaCustomDataBody: SeveraCustomDataBody? = null,
    expenseCustomDataBody: ExpenseCustomDataBody? = null
) {
    /**
     * Both annotations are needed here. SerializedName sets the wrapping key. Expose keeps the
     * field in the output when the Gson instance is built to exclude fields without it; without
     * Expose, that setting would drop the whole payload. The value is fixed as a val at
     * construction, so changing the body means building a new DocumentUpdateBody or using
     * DataContainer's copy.
     */
    @Expose
    @SerializedName("request")
    val dataContainer = DataContainer(
        timestamp = timestamp,
        type = type,
        canDelete = canDelete,
        comment = comment,
        isPaid = isPaid,
        paymentDate = paymentDate,
        usingQrString = usingQrString,
        name = name,
        organisationNumber = organisationNumber,
        referenceNumber = referenceNumber,
        dueAmount = dueAmount,
        totalVatAmount = totalVatAmount,
        highVatAmount = highVatAmount,
        middleVatAmount = middleVatAmount,
        lowVatAmount = lowVatAmount,
        zeroVatAmount = zeroVatAmount,
        currency = currency,
        invoiceDate = invoiceDate,
        dueDate = dueDate,
        invoiceNumber = invoiceNumber,
        ocrNumber = ocrNumber,
        rounding = rounding,
        paymentMethod = paymentMethod,
        creditCardNumber = creditCardNumber,
        kidNumber = kidNumber,
        shipping = shipping,
        customData = customData,
        severaCustomDataBody = severaCustomDataBody,
        expenseCustomDataBody = expenseCustomDataBody
    )

    /**
     * As a data class, equality, hashCode and copy cover all fields. The string given to SerializedName
     * differs from the property name in places, e.g. shipping carries "CargoFee" and kidNumber
     * carries "KID". Renaming a property therefore leaves its SerializedName string as it is.
     */
    data class DataContainer (
        @Expose
        @SerializedName("Timestamp")
        val timestamp: String,
        @Expose
        @SerializedName("Type")
        val type: Int,
        @Expose
        @SerializedName("CanDelete")
        val canDelete: Boolean?,
        @Expose
        @SerializedName("Comment")
        val comment: String?,
        @Expose
        @SerializedName("IsPaid")
        val isPaid: Boolean?,
        @Expose
        @SerializedName("PaymentDate")
        val paymentDate: String?,
        @Expose
        @SerializedName("UsingQRString")
        val usingQrString: String?,
        @Expose
        @SerializedName("Name")
        val name: String?,
        @Expose
        @SerializedName("OrganisationNumber")
        val organisationNumber: String?,
        @Expose
        @SerializedName("ReferenceNumber")
        val referenceNumber: String?,
        @Expose
        @SerializedName("DueAmount")
        val dueAmount: Double?,
        @Expose
        @SerializedName("TotalVatAmount")
        val totalVatAmount: Double?,
        @Expose
        @SerializedName("HighVatAmount")
        val highVatAmount: Double?,
        @Expose
        @SerializedName("MiddleVatAmount")
        val middleVatAmount: Double?,
        @Expose
        @SerializedName("LowVatAmount")
        val lowVatAmount: Double?,
        @Expose
        @SerializedName("ZeroVatAmount")
        val zeroVatAmount: Double?,
        @Expose
        @SerializedName("Currency")
        val currency: String?,
        @Expose
        @SerializedName("InvoiceDate")
        val invoiceDate: String?,
        @Expose
        @SerializedName("DueDate")
        val dueDate: String?,
        @Expose
        @SerializedName("InvoiceNumber")
        val invoiceNumber: String?,
        @Expose
        @SerializedName("OCR")
        val ocrNumber: String?,
        @Expose
        @SerializedName("Rounding")
        val rounding: Double?,
        @Expose
        @SerializedName("PaymentMethod")
        val paymentMethod: Int?,
        @Expose
        @SerializedName("CreditCardNumber")
        val creditCardNumber: String?,
        @Expose
        @SerializedName("KID")
        val kidNumber: String?,
        @Expose
        @SerializedName("CargoFee")
        val shipping: Double?,
        @Expose
        @SerializedName("CustomData")
        val customData: ArrayList<ZenneraCustomDataBody>?,
        @Expose
        @SerializedName("SeveraCustomData")
        val severaCustomDataBody: SeveraCustomDataBody?,
        @Expose
        @SerializedName("ExpenseCustomData")
        val expenseCustomDataBody: ExpenseCustomDataBody?
    )
}
