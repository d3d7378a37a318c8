/*
 * Describes the JSON body of an interpreted-document reply for Gson: a link to the scan result
 * plus invoice fields extracted from the document, nested as metadata with a sender and a
 * recipient. Every property is nullable, so a key missing from the JSON leaves null rather than
 * failing.
 */
package com.torrinex.blue.api.provider.blue.responses

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * The URL and the metadata are read independently, so callers must null-check each before use.
 */
data class InterpretedDocumentResponse(
    @SerializedName("SmartScanResultUrl")
    val smartScanResultUrl: String?,
    @SerializedName("Metadata")
    val metadata: Metadata?
) : BaseResponseApi() {
    /**
     * Some properties differ from their JSON keys: totalVat reads TotalVatAmount, paymentDate
     * reads OrderDate, kidNumber reads KID and ocrNumber reads OCR, so search by the annotation.
     * Type and PaymentMethod arrive as raw integer codes.
     */
    data class Metadata(
        @SerializedName("Currency")
        val currency: String?,
        @SerializedName("Type")
        val type: Int?,
        @SerializedName("DueAmount")
        val dueAmount: Double?,
        @SerializedName("DueDate")
        val dueDate: Date?,
        @SerializedName("InvoiceDate")
        val invoiceDate: Date?,
        @SerializedName("Recipient")
        val recipient: Recipient?,
        @SerializedName("Sender")
        val sender: Sender?,
        @SerializedName("TotalExcludingVat")
        val totalExcludingVat: Double?,
        @SerializedName("TotalIncludingVat")
        val totalIncludingVat: Double?,
        @SerializedName("TotalVatAmount")
        val totalVat: Double?,
        @SerializedName("CreditCardNumber")
        val creditCardNumber: String?,
        @SerializedName("OrderDate")
        val paymentDate: Date?,
        @SerializedName("InvoiceNumber")
        val invoiceNumber: String?,
        @SerializedName("PaymentMethod")
        val paymentMethod: Int?,
        @SerializedName("HighVatAmount")
        val highVatAmount: Double?,
        @SerializedName("MiddleVatAmount")
        val middleVatAmount: Double?,
        @SerializedName("LowVatAmount")
        val lowVatAmount: Double?,
        @SerializedName("ZeroVatAmount")
        val zeroVatAmount: Double?,
        @SerializedName("KID")
        val kidNumber: String?,
        @SerializedName("OCR")
        val ocrNumber: String?

    ) {
        /**
         * Same keys as Recipient but a separate type, so the two cannot be swapped by mistake.
         */
        data class Sender(
            @SerializedName("Name")
            val name: String?,
            @SerializedName("OrganisationNumber")
            val organisationNumber: String?
        )

        /**
         * Filled from the Recipient object, where either field may be null on its own.
         */
        data class Recipient(
            @SerializedName("Name")
            val name: String?,
            @SerializedName("OrganisationNumber")
            val organisationNumber: String?
        )
    }
}
