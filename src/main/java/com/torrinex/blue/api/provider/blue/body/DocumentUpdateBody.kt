package com.torrinex.blue.api.provider.blue.body

import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCustomDataBody

import java.util.ArrayList

import o6.a_2
import o6.c_2

/**
 * Only timestamp and type are required; every other argument defaults to null, so a caller passes
 * just the fields it sets. The parameters are not stored as properties of this class; they reach
 * the outside only through dataContainer.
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
     * Built once when the body is constructed and never reassigned, so the body cannot change
     * after creation. Each argument goes to the field of the same name unchanged; customData keeps
     * the caller's list reference, so later edits to that list show up here.
     */
    @a_2
    @c_2("request")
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
     * As a data class, equality, hashCode and copy cover all fields. The string given to c_2
     * differs from the property name in places, e.g. shipping carries "CargoFee" and kidNumber
     * carries "KID". Renaming a property therefore leaves its c_2 string as it is.
     */
    data class DataContainer (
        @a_2
        @c_2("Timestamp")
        val timestamp: String,
        @a_2
        @c_2("Type")
        val type: Int,
        @a_2
        @c_2("CanDelete")
        val canDelete: Boolean?,
        @a_2
        @c_2("Comment")
        val comment: String?,
        @a_2
        @c_2("IsPaid")
        val isPaid: Boolean?,
        @a_2
        @c_2("PaymentDate")
        val paymentDate: String?,
        @a_2
        @c_2("UsingQRString")
        val usingQrString: String?,
        @a_2
        @c_2("Name")
        val name: String?,
        @a_2
        @c_2("OrganisationNumber")
        val organisationNumber: String?,
        @a_2
        @c_2("ReferenceNumber")
        val referenceNumber: String?,
        @a_2
        @c_2("DueAmount")
        val dueAmount: Double?,
        @a_2
        @c_2("TotalVatAmount")
        val totalVatAmount: Double?,
        @a_2
        @c_2("HighVatAmount")
        val highVatAmount: Double?,
        @a_2
        @c_2("MiddleVatAmount")
        val middleVatAmount: Double?,
        @a_2
        @c_2("LowVatAmount")
        val lowVatAmount: Double?,
        @a_2
        @c_2("ZeroVatAmount")
        val zeroVatAmount: Double?,
        @a_2
        @c_2("Currency")
        val currency: String?,
        @a_2
        @c_2("InvoiceDate")
        val invoiceDate: String?,
        @a_2
        @c_2("DueDate")
        val dueDate: String?,
        @a_2
        @c_2("InvoiceNumber")
        val invoiceNumber: String?,
        @a_2
        @c_2("OCR")
        val ocrNumber: String?,
        @a_2
        @c_2("Rounding")
        val rounding: Double?,
        @a_2
        @c_2("PaymentMethod")
        val paymentMethod: Int?,
        @a_2
        @c_2("CreditCardNumber")
        val creditCardNumber: String?,
        @a_2
        @c_2("KID")
        val kidNumber: String?,
        @a_2
        @c_2("CargoFee")
        val shipping: Double?,
        @a_2
        @c_2("CustomData")
        val customData: ArrayList<ZenneraCustomDataBody>?,
        @a_2
        @c_2("SeveraCustomData")
        val severaCustomDataBody: SeveraCustomDataBody?,
        @a_2
        @c_2("ExpenseCustomData")
        val expenseCustomDataBody: ExpenseCustomDataBody?
    )
}
