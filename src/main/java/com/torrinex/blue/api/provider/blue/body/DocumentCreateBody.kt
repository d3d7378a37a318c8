/*
 * Holds the values that Gson writes as one JSON object, using an immutable Kotlin data class whose
 * constructor properties each map to one JSON key through SerializedName. Because of that mapping,
 * the Kotlin name and the key on the wire can differ. Three values are non-null (type, timestamp
 * and contentType), and every other property is nullable. The customData list,
 * severaCustomDataBody and expenseCustomDataBody are written as nested JSON.
 */
package com.torrinex.blue.api.provider.blue.body

import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCustomDataBody
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


data class DocumentCreateBody(
    @field:Expose
    @field:SerializedName("Type") val type: Int,
    @field:Expose
    @field:SerializedName("Timestamp") val timestamp: String,
    @field:Expose
    @field:SerializedName("ContentType") val contentType: String,
    @field:Expose
    @field:SerializedName("Comment") val comment: String?,
    @field:Expose
    @field:SerializedName("OriginalFilename") val originalFilename: String?,
    @field:Expose
    @field:SerializedName("UsingQRString") val usingQrString: String?,
    @field:Expose
    @field:SerializedName("Name") val name: String?,
    @field:Expose
    @field:SerializedName("OrganisationNumber") val organisationNumber: String?,
    @field:Expose
    @field:SerializedName("ReferenceNumber") val referenceNumber: String?,
    @field:Expose
    @field:SerializedName("DueAmount") val dueAmount: Double?,
    @field:Expose
    @field:SerializedName("TotalVatAmount") val totalVatAmount: Double?,
    @field:Expose
    @field:SerializedName("HighVatAmount") val highVatAmount: Double?,
    @field:Expose
    @field:SerializedName("MiddleVatAmount") val middleVatAmount: Double?,
    @field:Expose
    @field:SerializedName("LowVatAmount") val lowVatAmount: Double?,
    @field:Expose
    @field:SerializedName("ZeroVatAmount") val zeroVatAmount: Double?,
    @field:Expose
    @field:SerializedName("Currency") val currency: String?,
    @field:Expose
    @field:SerializedName("IsPaid") val paid: Boolean?,
    @field:Expose
    @field:SerializedName("CustomData") val customData: ArrayList<ZenneraCustomDataBody>?,
    @field:Expose
    @field:SerializedName("SeveraCustomData") val severaCustomDataBody: SeveraCustomDataBody?,
    @field:Expose
    @field:SerializedName("ExpenseCustomData") val expenseCustomDataBody: ExpenseCustomDataBody?,
    @field:Expose
    @field:SerializedName("InvoiceNumber") val invoiceNumber: String?,
    @field:Expose
    @field:SerializedName("OCR") val ocrNumber: String?,
    @field:Expose
    @field:SerializedName("Rounding") val rounding: Double?,
    @field:Expose
    @field:SerializedName("PaymentMethod") val paymentMethod: Int?,
    @field:Expose
    @field:SerializedName("CreditCardNumber") val creditCardNumber: String?,
    @field:Expose
    @field:SerializedName("SmartScanResultUrl") val smartScanResultUrl: String?,
    @field:Expose
    @field:SerializedName("KID") val kidNumber: String?,
    @field:Expose
    @field:SerializedName("RecipientElectronicInvoicingAddress") val recipientElectInvAddress: String?,
    @field:Expose
    @field:SerializedName("RecipientName") val recipientName: String?,
    @field:Expose
    @field:SerializedName("UploaderEmail") val uploaderEmail: String?,
    @field:Expose
    @field:SerializedName("BankAccountNumber") val bankAccountNum: String?,
    @field:Expose
    @field:SerializedName("UploadId") val uploadId: String?,
    @field:Expose
    @field:SerializedName("CargoFee") val shipping: Double?,
    @field:Expose
    @field:SerializedName("VisibleFields") val visibleFields: List<String>?,
    @field:Expose
    @field:SerializedName("InvoiceDate") val invoiceDate: String?,
    @field:Expose
    @field:SerializedName("DueDate") val dueDate: String?,
    @field:Expose
    @field:SerializedName("PaymentDate") val paymentDate: String?,
    @field:Expose
    @field:SerializedName("CountryCode") val countryCode: String?
)
