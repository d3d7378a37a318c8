/*
 * Converts document metadata for integrations that use no custom data: a server response or a
 * locally stored ReceiptAttachment row becomes an Invoice, and an Invoice becomes a create body,
 * an update body or a stored row. Fields cross between these shapes by position or under differing
 * names, so each value lands in the slot the other side uses for it, and changing one mapping
 * usually means changing its counterpart in the other methods. Dates become strings through the
 * shared DateFormatter, and the visible column list comes from ExportColumns for each invoice.
 */
package quaveren

import app.expense.model.ReceiptAttachment
import app.integration.columns.ExportColumns
import com.torrinex.blue.api.provider.blue.body.DocumentCreateBody
import com.torrinex.blue.api.provider.blue.body.DocumentUpdateBody
import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse
import app.date.format.DateFormatter
import invoice.Invoice
import invoice.InvoiceData

class BasicMetadataConverter(
        private val visibleFields: ExportColumns,
        private val dateParser: DateFormatter
) : MetadataConverter<Invoice> {

    /**
     * Builds an Invoice from the server response by passing its fields positionally; isVerified
     * falls back to false when the response has none, and the slots where the custom converter
     * puts Zennera, Severa and expense data get an empty list and two nulls, since this converter
     * holds no mappers for them.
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
     * Reads back a row written by getUploadDocument. The integer columns status, ordering, flags,
     * version and position become true only when exactly 1, so 0 or any other number, such as 2,
     * reads as false; the custom data slots again get an empty list and nulls.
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

    /**
     * The POST body of a new document; the integration custom data slots stay null.
     */
    fun getCreateRequest(invoice: Invoice) = DocumentCreateBody(
            type = invoice.documentType,
            timestamp = dateParser.format(invoice.date),
            contentType = invoice.contentType,
            comment = invoice.id,
            originalFilename = invoice.language,
            usingQrString = invoice.projectId,
            name = invoice.customerNumber,
            organisationNumber = invoice.customerVat,
            referenceNumber = invoice.customerEmail,
            dueAmount = invoice.totalWithoutVat,
            totalVatAmount = invoice.paidAmount,
            highVatAmount = invoice.totalVat,
            middleVatAmount = invoice.total,
            lowVatAmount = invoice.discount,
            zeroVatAmount = invoice.rounding,
            currency = invoice.paymentTerms,
            paid = invoice.paid,
            customData = null,
            severaCustomDataBody = null,
            expenseCustomDataBody = null,
            invoiceNumber = invoice.referenceNumber,
            ocrNumber = invoice.ocrNumber,
            rounding = invoice.exchangeRate,
            paymentMethod = invoice.paymentTermDays,
            creditCardNumber = invoice.projectName,
            smartScanResultUrl = invoice.text,
            kidNumber = invoice.comment,
            recipientElectInvAddress = invoice.senderAddress,
            recipientName = invoice.senderName,
            uploaderEmail = invoice.uploaderEmail,
            bankAccountNum = invoice.vatCode,
            uploadId = invoice.reference,
            shipping = invoice.weightedAmount,
            visibleFields = visibleFields.getColumns(invoice),
            invoiceDate = dateParser.formatNullable(invoice.paymentDate),
            dueDate = dateParser.formatNullable(invoice.modifiedDate),
            paymentDate = dateParser.formatNullable(invoice.dueDate),
            countryCode = invoice.note
    )

    /**
     * The PUT body of a document already on the server, without custom data.
     */
    fun getUpdateMetadata(invoice: Invoice) = DocumentUpdateBody(
            timestamp = dateParser.format(invoice.date),
            type = invoice.documentType,
            canDelete = invoice.sent,
            comment = invoice.id,
            isPaid = invoice.paid,
            paymentDate = dateParser.formatNullable(invoice.dueDate),
            usingQrString = invoice.projectId,
            name = invoice.customerNumber,
            organisationNumber = invoice.customerVat,
            referenceNumber = invoice.customerEmail,
            dueAmount = invoice.totalWithoutVat,
            totalVatAmount = invoice.paidAmount,
            highVatAmount = invoice.totalVat,
            middleVatAmount = invoice.total,
            lowVatAmount = invoice.discount,
            zeroVatAmount = invoice.rounding,
            currency = invoice.paymentTerms,
            invoiceDate = dateParser.formatNullable(invoice.paymentDate),
            dueDate = dateParser.formatNullable(invoice.modifiedDate),
            invoiceNumber = invoice.referenceNumber,
            ocrNumber = invoice.ocrNumber,
            rounding = invoice.exchangeRate,
            paymentMethod = invoice.paymentTermDays,
            creditCardNumber = invoice.projectName,
            kidNumber = invoice.comment,
            shipping = invoice.weightedAmount
    )

    /**
     * The locally stored row read back by fromMetadataBody: booleans as 1 or 0, no custom data.
     */
    fun getUploadDocument(
            invoice: Invoice,
            imageData: ByteArray?,
            ownerUserId: String,
            ownerCompanyId: String
    ): ReceiptAttachment {
        // The caller's owner user and company ids go into the row's constructor; the image bytes
        // come from the parameter, and every other column below is taken from the invoice.
        val receipt = ReceiptAttachment(ownerUserId, ownerCompanyId)
        // sent is stored as 1 or 0, and fromMetadataBody turns status back into a boolean by
        // comparing with 1, so the two sides must change together.
        receipt.status = if (invoice.sent) 1 else 0
        receipt.label = invoice.id
        receipt.setCreatedDate(invoice.date)
        receipt.location = invoice.customer
        receipt.typeCode = invoice.documentType
        // verified lives in the ordering column and locked in flags; both are read back as true
        // only when equal to 1.
        receipt.ordering = if (invoice.verified) 1 else 0
        receipt.source = invoice.language
        receipt.setContentType(invoice.contentType)
        receipt.flags = if (invoice.locked) 1 else 0
        // The invoice's copy flag goes to the version column, while the invoice's own version is
        // stored in revision further down; keep the two apart when renaming.
        receipt.version = if (invoice.copy) 1 else 0
        receipt.uploadedBy = invoice.status
        // paid is a nullable Boolean: null and false both store 0, so a missing value reads back
        // as false. Example: paid = null gives position 0, and 0 == 1 is false.
        receipt.position = if (invoice.paid == true) 1 else 0
        // The row's receivedDate holds the invoice due date, while the row's dueDate below holds
        // the invoice payment date.
        receipt.receivedDate = invoice.dueDate
        receipt.iban = invoice.projectId
        receipt.bankName = invoice.customerNumber
        receipt.accountNumber = invoice.customerVat
        receipt.cardNumber = invoice.customerEmail
        receipt.net = invoice.totalWithoutVat
        receipt.gross = invoice.totalVat
        // Amounts shift between names: the row's discount holds the invoice total, its rate the
        // invoice discount, its exchangeRate the paidAmount, and its amount the invoice exchange
        // rate.
        receipt.discount = invoice.total
        receipt.rate = invoice.discount
        receipt.fee = invoice.rounding
        receipt.exchangeRate = invoice.paidAmount
        receipt.title = invoice.paymentTerms
        receipt.dueDate = invoice.paymentDate
        receipt.issuedDate = invoice.modifiedDate
        receipt.supplierName = invoice.referenceNumber
        receipt.supplierCountry = invoice.ocrNumber
        receipt.amount = invoice.exchangeRate
        receipt.quantity = invoice.paymentTermDays
        receipt.description = invoice.projectName
        // The invoice comment goes to note; this method writes none of the comment, reference or
        // vatNumber columns, which CustomMetadataConverter fills with custom data JSON.
        receipt.note = invoice.comment
        receipt.revision = invoice.version
        receipt.fileName = invoice.text
        receipt.category = invoice.senderName
        receipt.invoiceNumber = invoice.senderAddress
        // The row's customerNumber column takes lineCount; the invoice's customerNumber went into
        // bankName above.
        receipt.customerNumber = invoice.lineCount
        receipt.costCenter = invoice.vatCode
        receipt.project = invoice.reference
        receipt.tax = invoice.weightedAmount
        // imageData may be null, in which case the row gets no image from this call.
        receipt.imageData = imageData
        return receipt
    }
}
