/*
 * Holds one metadata record read from a JSON response. Gson's SerializedName annotation binds each
 * Kotlin property to a response key, and the class carries data only, with no behaviour of its
 * own.
 */
package com.torrinex.blue.api.provider.blue.responses.containers

import com.google.gson.annotations.SerializedName
import com.torrinex.blue.api.provider.blue.body.ZenneraCustomDataBody
import com.torrinex.blue.api.provider.blue.body.SeveraCustomDataBody
import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCustomDataBody
import java.util.Date

/**
 * Gson matches keys by the annotation strings, not by property names. Properties can therefore be
 * renamed freely, but changing a string breaks the mapping. Several properties differ from their
 * key: CargoFee fills shipping, CustomData fills zenneraCustomData, OCR fills ocrNumber, KID fills
 * kidNumber and IsPaid fills paid. Five properties (type, date, contentType, canDelete and
 * photoId) are declared non-null, so Kotlin lets them be read without null checks. Every other
 * property is nullable. The Date fields are built by whatever date handling the Gson instance is
 * given. As a data class, it gets equals, hashCode, copy and componentN over all of these
 * properties.
 */
data class MetadataResponse(
    @SerializedName("Type")
    val type: Int,
    @SerializedName("Date")
    val date: Date,
    @SerializedName("ContentType")
    val contentType: String,
    @SerializedName("CanDelete")
    val canDelete: Boolean,
    @SerializedName("Comment")
    val comment: String?,
    @SerializedName("PhotoId")
    val photoId: String,
    @SerializedName("IsPaid")
    val paid: Boolean?,
    @SerializedName("PaymentDate")
    val paymentDate: Date?,
    @SerializedName("Verified")
    val isVerified: Boolean?,
    @SerializedName("OriginalFilename")
    val originalFilename: String?,
    @SerializedName("UsingQRString")
    val usingQrString: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("OrganisationNumber")
    val organisationNumber: String?,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String?,
    @SerializedName("DueAmount")
    val dueAmount: Double?,
    @SerializedName("TotalVatAmount")
    val totalVatAmount: Double?,
    @SerializedName("HighVatAmount")
    val highVatAmount: Double?,
    @SerializedName("MiddleVatAmount")
    val middleVatAmount: Double?,
    @SerializedName("LowVatAmount")
    val lowVatAmount: Double?,
    @SerializedName("ZeroVatAmount")
    val zeroVatAmount: Double?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("InvoiceDate")
    val invoiceDate: Date?,
    @SerializedName("DueDate")
    val dueDate: Date?,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("OCR")
    val ocrNumber: String?,
    @SerializedName("Rounding")
    val rounding: Double?,
    @SerializedName("PaymentMethod")
    val paymentMethod: Int?,
    @SerializedName("CreditCardNumber")
    val creditCardNumber: String?,
    @SerializedName("KID")
    val kidNumber: String?,
    @SerializedName("RecipientElectronicInvoicingAddress")
    val recipientElectInvAddress: String?,
    @SerializedName("RecipientName")
    val recipientName: String?,
    @SerializedName("UploaderEmail")
    val uploaderEmail: String?,
    @SerializedName("CustomData")
    val zenneraCustomData: ArrayList<ZenneraCustomDataBody>?,
    @SerializedName("SeveraCustomData")
    val severaCustomDataBody: SeveraCustomDataBody?,
    @SerializedName("ExpenseCustomData")
    val expenseCustomDataBody: ExpenseCustomDataBody?,
    @SerializedName("SmartScanResultUrl")
    val smartScanResultUrl: String?,
    @SerializedName("BankAccountNumber")
    val bankAccountNumber: String?,
    @SerializedName("CountryCode")
    val countryCode: String?,
    @SerializedName("UploadId")
    val uploadId: String?,
    @SerializedName("CargoFee")
    val shipping: Double?,
    @SerializedName("Vendor")
    val vendor: String?
)
