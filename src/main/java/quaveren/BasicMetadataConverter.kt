package quaveren

import app.expense.model.ReceiptAttachment
import app.integration.columns.ExportColumns
import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse
import app.date.format.DateFormatter
import invoice.Invoice
import invoice.InvoiceData

/**
 * Converter that carries no integration custom data. Every Invoice it builds gets an empty list
 * and nulls in the custom-data slots.
 */
class BasicMetadataConverter(
        private val visibleFields: ExportColumns,
        private val dateParser: DateFormatter
) : MetadataConverter<Invoice> {

    /**
     * A null isVerified in the response becomes false, so the invoice always has a definite value
     * there.
     */
    override fun fromResponse(response: MetadataResponse): InvoiceData = Invoice(
            response.canDelete,
            response.comment,
            response.date,
            response.photoId,
            response.type,
            response.isVerified ?: false,
            response.originalFilename,
            response.contentType,
            response.paid,
            response.paymentDate,
            response.usingQrString,
            response.name,
            response.organisationNumber,
            response.referenceNumber,
            response.dueAmount,
            response.highVatAmount,
            response.middleVatAmount,
            response.lowVatAmount,
            response.zeroVatAmount,
            response.totalVatAmount,
            response.currency,
            response.invoiceDate,
            response.dueDate,
            arrayListOf(),
            null,
            response.invoiceNumber,
            response.ocrNumber,
            response.rounding,
            response.paymentMethod,
            response.creditCardNumber,
            null,
            response.kidNumber,
            response.smartScanResultUrl,
            response.shipping
    )

    /**
     * Stored integers become booleans only when they equal 1. Any other value, such as 0, 2 or -1,
     * reads as false. The custom-data slots stay empty even if the stored body holds integration
     * JSON.
     */
    override fun fromMetadataBody(metadata: ReceiptAttachment) = Invoice(
            metadata.status == 1,
            metadata.label,
            metadata.createdDate,
            metadata.location,
            metadata.typeCode,
            metadata.ordering == 1,
            metadata.source,
            metadata.contentType,
            metadata.flags == 1,
            metadata.version == 1,
            metadata.uploadedBy,
            metadata.position == 1,
            metadata.receivedDate,
            metadata.iban,
            metadata.bankName,
            metadata.accountNumber,
            metadata.cardNumber,
            metadata.net,
            metadata.gross,
            metadata.discount,
            metadata.rate,
            metadata.fee,
            metadata.exchangeRate,
            metadata.title,
            metadata.dueDate,
            metadata.issuedDate,
            arrayListOf(),
            null,
            metadata.supplierName,
            metadata.supplierCountry,
            metadata.amount,
            metadata.quantity,
            metadata.description,
            null,
            metadata.note,
            metadata.revision,
            metadata.fileName,
            metadata.category,
            metadata.invoiceNumber,
            metadata.customerNumber,
            metadata.costCenter,
            metadata.project,
            metadata.tax
    )
}
