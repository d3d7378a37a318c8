package com.torrinex.blue.api.provider.blue.body

import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCustomDataBody
import o6.a_2
import o6.c_2

/**
 * Only type, timestamp and contentType are non-null, so those three must be supplied; every other
 * field may be null. Each property carries its own quoted key, and several keys differ from the
 * property name (shipping is "CargoFee", paid is "IsPaid", kidNumber is "KID", ocrNumber is
 * "OCR"), so renaming a property leaves its key unchanged. Dates and amounts are kept as given,
 * with no format or range check here. Because customData is a mutable ArrayList, equals and
 * hashCode change if that list is altered after construction.
 */
data class DocumentCreateBody(
    @field:a_2
    @field:c_2("Type") val type: Int,
    @field:a_2
    @field:c_2("Timestamp") val timestamp: String,
    @field:a_2
    @field:c_2("ContentType") val contentType: String,
    @field:a_2
    @field:c_2("Comment") val comment: String?,
    @field:a_2
    @field:c_2("OriginalFilename") val originalFilename: String?,
    @field:a_2
    @field:c_2("UsingQRString") val usingQrString: String?,
    @field:a_2
    @field:c_2("Name") val name: String?,
    @field:a_2
    @field:c_2("OrganisationNumber") val organisationNumber: String?,
    @field:a_2
    @field:c_2("ReferenceNumber") val referenceNumber: String?,
    @field:a_2
    @field:c_2("DueAmount") val dueAmount: Double?,
    @field:a_2
    @field:c_2("TotalVatAmount") val totalVatAmount: Double?,
    @field:a_2
    @field:c_2("HighVatAmount") val highVatAmount: Double?,
    @field:a_2
    @field:c_2("MiddleVatAmount") val middleVatAmount: Double?,
    @field:a_2
    @field:c_2("LowVatAmount") val lowVatAmount: Double?,
    @field:a_2
    @field:c_2("ZeroVatAmount") val zeroVatAmount: Double?,
    @field:a_2
    @field:c_2("Currency") val currency: String?,
    @field:a_2
    @field:c_2("IsPaid") val paid: Boolean?,
    @field:a_2
    @field:c_2("CustomData") val customData: ArrayList<ZenneraCustomDataBody>?,
    @field:a_2
    @field:c_2("SeveraCustomData") val severaCustomDataBody: SeveraCustomDataBody?,
    @field:a_2
    @field:c_2("ExpenseCustomData") val expenseCustomDataBody: ExpenseCustomDataBody?,
    @field:a_2
    @field:c_2("InvoiceNumber") val invoiceNumber: String?,
    @field:a_2
    @field:c_2("OCR") val ocrNumber: String?,
    @field:a_2
    @field:c_2("Rounding") val rounding: Double?,
    @field:a_2
    @field:c_2("PaymentMethod") val paymentMethod: Int?,
    @field:a_2
    @field:c_2("CreditCardNumber") val creditCardNumber: String?,
    @field:a_2
    @field:c_2("SmartScanResultUrl") val smartScanResultUrl: String?,
    @field:a_2
    @field:c_2("KID") val kidNumber: String?,
    @field:a_2
    @field:c_2("RecipientElectronicInvoicingAddress") val recipientElectInvAddress: String?,
    @field:a_2
    @field:c_2("RecipientName") val recipientName: String?,
    @field:a_2
    @field:c_2("UploaderEmail") val uploaderEmail: String?,
    @field:a_2
    @field:c_2("BankAccountNumber") val bankAccountNum: String?,
    @field:a_2
    @field:c_2("UploadId") val uploadId: String?,
    @field:a_2
    @field:c_2("CargoFee") val shipping: Double?,
    @field:a_2
    @field:c_2("VisibleFields") val visibleFields: List<String>?,
    @field:a_2
    @field:c_2("InvoiceDate") val invoiceDate: String?,
    @field:a_2
    @field:c_2("DueDate") val dueDate: String?,
    @field:a_2
    @field:c_2("PaymentDate") val paymentDate: String?,
    @field:a_2
    @field:c_2("CountryCode") val countryCode: String?
)
