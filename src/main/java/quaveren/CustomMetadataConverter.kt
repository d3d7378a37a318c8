/*
 * Converts document metadata for integrations that carry custom data, among a server response, a
 * stored ReceiptAttachment row and InvoiceData, and builds the create and update request bodies.
 * Plain fields are copied under differing names, mostly through the file-private InvoiceData
 * properties at the bottom, so a row column and the invoice field it holds rarely share a name.
 * Three mappers translate the Zennera, Severa and expense custom data: the response and request
 * bodies use their body forms, while the stored row keeps each set as JSON text. The row written
 * by getUploadDocument is what fromMetadataBody reads back, so a column added to one needs its
 * counterpart in the other.
 */
package quaveren

import app.expense.model.ReceiptAttachment
import app.integration.columns.ExportColumns
import com.torrinex.blue.api.provider.blue.body.DocumentCreateBody
import com.torrinex.blue.api.provider.blue.body.DocumentUpdateBody
import com.torrinex.blue.api.provider.blue.responses.containers.MetadataResponse
import app.date.format.DateFormatter
import app.expense.mapping.ExpenseCustomDataMapper
import invoice.InvoiceData
import app.zennera.convert.ZenneraCustomDataMapper
import app.severa.mapping.SeveraDataMapper

/**
 * Converter for metadata to invoice data and vice versa, including
 * the integration-specific custom data
 */
class CustomMetadataConverter(
        private val visibleFields: ExportColumns,
        private val dateParser: DateFormatter,
        private val mZenneraCustomDataValueConverter: ZenneraCustomDataMapper,
        private val mSeveraCustomDataConverter: SeveraDataMapper,
        private val mExpenseCustomDataConverter: ExpenseCustomDataMapper
) : MetadataConverter<InvoiceData> {

    /**
     * Plain fields are passed positionally and isVerified falls back to false when missing; the
     * custom data containers of the response go through toValues for Zennera, fromBody for Severa
     * and toCustomData for expense.
     */
    override fun fromResponse(response: MetadataResponse) = InvoiceData(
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
            mZenneraCustomDataValueConverter.toValues(response.zenneraCustomData),
            mSeveraCustomDataConverter.fromBody(response.severaCustomDataBody),
            response.invoiceNumber,
            response.ocrNumber,
            response.rounding,
            response.paymentMethod,
            response.creditCardNumber,
            mExpenseCustomDataConverter.toCustomData(response.expenseCustomDataBody),
            response.kidNumber,
            response.smartScanResultUrl,
            response.shipping
    )

    /**
     * Must stay the inverse of toMetadataBody. Integration custom data is stored as JSON in
     * vatNumber (Zennera), reference (Severa) and comment (expense), so those fields have to be
     * read back with the matching mappers. Integer flags become true only when equal to 1.
     */
    override fun fromMetadataBody(metadata: ReceiptAttachment) = InvoiceData(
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
            mZenneraCustomDataValueConverter.fromJson(metadata.vatNumber),
            mSeveraCustomDataConverter.fromJson(metadata.reference),
            metadata.supplierName,
            metadata.supplierCountry,
            metadata.amount,
            metadata.quantity,
            metadata.description,
            mExpenseCustomDataConverter.parseCustomData(metadata.comment),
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
     * The main date goes through format, while due, issued and received dates go through
     * formatNullable because they may be absent. The column list is taken from visibleFields for
     * this specific invoice.
     */
    fun getCreateRequest(invoiceData: InvoiceData) = DocumentCreateBody(
            invoiceData.typeCode,
            dateParser.format(invoiceData.date),
            invoiceData.contentType,
            invoiceData.label,
            invoiceData.source,
            invoiceData.iban,
            invoiceData.bankName,
            invoiceData.accountNumber,
            invoiceData.cardNumber,
            invoiceData.net,
            invoiceData.paidAmount,
            invoiceData.gross,
            invoiceData.total,
            invoiceData.rate,
            invoiceData.fee,
            invoiceData.title,
            invoiceData.position,
            mZenneraCustomDataValueConverter.toBodies(invoiceData.zenneraCustomData),
            mSeveraCustomDataConverter.toBody(invoiceData.severaCustomData),
            mExpenseCustomDataConverter.toCustomDataBody(invoiceData.expenseCustomData),
            invoiceData.supplierName,
            invoiceData.supplierCountry,
            invoiceData.amount,
            invoiceData.quantity,
            invoiceData.description,
            invoiceData.text,
            invoiceData.comment,
            invoiceData.invoiceNumber,
            invoiceData.category,
            invoiceData.customerReference,
            invoiceData.costCenter,
            invoiceData.project,
            invoiceData.tax,
            visibleFields.getColumns(invoiceData),
            dateParser.formatNullable(invoiceData.paymentDate),
            dateParser.formatNullable(invoiceData.issuedDate),
            dateParser.formatNullable(invoiceData.receivedDate),
            invoiceData.shipping
    )

    /**
     * The PUT body for a document already on the server: the same values as the create body,
     * with the integration custom data.
     */
    fun getUpdateMetadata(invoiceData: InvoiceData) = DocumentUpdateBody(
            timestamp = dateParser.format(invoiceData.date),
            type = invoiceData.documentType,
            canDelete = invoiceData.sent,
            comment = invoiceData.id,
            isPaid = invoiceData.paid,
            paymentDate = dateParser.formatNullable(invoiceData.dueDate),
            usingQrString = invoiceData.projectId,
            name = invoiceData.customerNumber,
            organisationNumber = invoiceData.customerVat,
            referenceNumber = invoiceData.customerEmail,
            dueAmount = invoiceData.totalWithoutVat,
            totalVatAmount = invoiceData.paidAmount,
            highVatAmount = invoiceData.totalVat,
            middleVatAmount = invoiceData.total,
            lowVatAmount = invoiceData.discount,
            zeroVatAmount = invoiceData.rounding,
            currency = invoiceData.paymentTerms,
            invoiceDate = dateParser.formatNullable(invoiceData.paymentDate),
            dueDate = dateParser.formatNullable(invoiceData.modifiedDate),
            invoiceNumber = invoiceData.referenceNumber,
            ocrNumber = invoiceData.ocrNumber,
            rounding = invoiceData.exchangeRate,
            paymentMethod = invoiceData.paymentTermDays,
            creditCardNumber = invoiceData.projectName,
            kidNumber = invoiceData.comment,
            shipping = invoiceData.weightedAmount,
            customData = mZenneraCustomDataValueConverter.toBodies(invoiceData.zenneraCustomData),
            severaCustomDataBody = mSeveraCustomDataConverter.toBody(invoiceData.severaCustomData),
            expenseCustomDataBody = mExpenseCustomDataConverter.toCustomDataBody(invoiceData.expense)
    )

    /**
     * Writes InvoiceData into a new row owned by the given user and company: booleans become 1 or
     * 0, the three custom data sets become JSON text, and the image bytes, possibly null, are
     * attached. Every column that fromMetadataBody reads is written here.
     */
    fun getUploadDocument(
            invoiceData: InvoiceData,
            imageData: ByteArray?,
            ownerUserId: String,
            ownerCompanyId: String
    ): ReceiptAttachment {
        val receipt = ReceiptAttachment(ownerUserId, ownerCompanyId)
        // sent, read through canDelete, becomes 1 or 0; fromMetadataBody treats only 1 as true.
        receipt.status = if (invoiceData.canDelete) 1 else 0
        receipt.label = invoiceData.label
        receipt.setCreatedDate(invoiceData.date)
        receipt.location = invoiceData.location
        receipt.typeCode = invoiceData.typeCode
        // paid may be null, so it is first folded to false; Boolean.compareTo then gives 1 for
        // true and 0 for false. Example: paid = true gives true.compareTo(false) = 1, paid = null
        // gives false.compareTo(false) = 0.
        receipt.position = (invoiceData.position ?: false).compareTo(false)
        // The row's receivedDate holds the invoice due date, while the row's dueDate a few lines
        // below holds the invoice payment date.
        receipt.receivedDate = invoiceData.receivedDate
        receipt.iban = invoiceData.iban
        receipt.bankName = invoiceData.bankName
        receipt.accountNumber = invoiceData.accountNumber
        receipt.cardNumber = invoiceData.cardNumber
        receipt.net = invoiceData.net
        receipt.gross = invoiceData.gross
        // total has no renaming property, so the row's discount column holds the invoice total;
        // the next line puts the invoice discount into rate, and exchangeRate below holds
        // paidAmount.
        receipt.discount = invoiceData.total
        receipt.rate = invoiceData.rate
        receipt.fee = invoiceData.fee
        receipt.exchangeRate = invoiceData.paidAmount
        receipt.title = invoiceData.title
        receipt.dueDate = invoiceData.paymentDate
        receipt.issuedDate = invoiceData.issuedDate
        // metadata related to integrations
        receipt.vatNumber = mZenneraCustomDataValueConverter.toJson(invoiceData.zenneraCustomData)
        // The row's reference column is taken by the Severa JSON, so the invoice's own reference
        // is stored in project further down.
        receipt.reference = mSeveraCustomDataConverter.toJson(invoiceData.severaCustomData)
        // The row's comment column holds the expense JSON, which is why the invoice comment is
        // written to note below.
        receipt.comment = mExpenseCustomDataConverter.toJson(invoiceData.expenseCustomData)
        // The copy flag goes to the version column as 1 or 0, while the invoice's version is
        // stored in revision below.
        receipt.version = if (invoiceData.copy) 1 else 0
        receipt.uploadedBy = invoiceData.uploadedBy
        receipt.setContentType(invoiceData.contentType)
        receipt.source = invoiceData.source
        receipt.supplierName = invoiceData.supplierName
        receipt.supplierCountry = invoiceData.supplierCountry
        // amount reads the invoice exchangeRate and quantity its paymentTermDays, through the
        // properties at the bottom.
        receipt.amount = invoiceData.amount
        receipt.quantity = invoiceData.quantity
        receipt.description = invoiceData.description
        receipt.note = invoiceData.comment
        receipt.fileName = invoiceData.text
        receipt.revision = invoiceData.revision
        // The verified flag is stored in the ordering column, and locked in flags at the end; both
        // read back as true only when equal to 1.
        receipt.ordering = if (invoiceData.ordering) 1 else 0
        receipt.invoiceNumber = invoiceData.invoiceNumber
        receipt.category = invoiceData.category
        // The row's customerNumber takes lineCount; the invoice's customerNumber was already
        // written to bankName.
        receipt.customerNumber = invoiceData.lineCount
        receipt.costCenter = invoiceData.costCenter
        receipt.project = invoiceData.project
        receipt.tax = invoiceData.tax

        // locked is read through the flags property and stored as 1 or 0.
        receipt.flags = if (invoiceData.flags) 1 else 0

        // additionally, setting the image to the metadata body
        receipt.imageData = imageData

        return receipt
    }
}

/*
 * InvoiceData read under the field names of the stored row (ReceiptAttachment) that it is copied to
 * and from above; the names InvoiceData itself also declares (discount, dueDate, ...) are mapped in
 * place. Private to this file.
 */
private val InvoiceData.canDelete get() = sent
private val InvoiceData.label get() = id
private val InvoiceData.location get() = customer
private val InvoiceData.typeCode get() = documentType
private val InvoiceData.ordering get() = verified
private val InvoiceData.source get() = language
private val InvoiceData.flags get() = locked
private val InvoiceData.uploadedBy get() = status
/**
 * paid may be null, so getUploadDocument folds it with ?: false, while the create body passes it
 * on as is.
 */
private val InvoiceData.position get() = paid
/**
 * The invoice dueDate is read here as receivedDate, and getUpdateMetadata sends the same value as
 * paymentDate.
 */
private val InvoiceData.receivedDate get() = dueDate
private val InvoiceData.iban get() = projectId
private val InvoiceData.bankName get() = customerNumber
private val InvoiceData.accountNumber get() = customerVat
private val InvoiceData.cardNumber get() = customerEmail
private val InvoiceData.net get() = totalWithoutVat
private val InvoiceData.gross get() = totalVat
private val InvoiceData.rate get() = discount
private val InvoiceData.fee get() = rounding
private val InvoiceData.title get() = paymentTerms
/**
 * The invoice modifiedDate is read here as issuedDate, and getUpdateMetadata sends the same value
 * as dueDate.
 */
private val InvoiceData.issuedDate get() = modifiedDate
private val InvoiceData.supplierName get() = referenceNumber
private val InvoiceData.supplierCountry get() = ocrNumber
private val InvoiceData.amount get() = exchangeRate
private val InvoiceData.quantity get() = paymentTermDays
private val InvoiceData.description get() = projectName
/**
 * getUpdateMetadata reads expense directly rather than through this property; both give the same
 * value.
 */
private val InvoiceData.expenseCustomData get() = expense
private val InvoiceData.revision get() = version
private val InvoiceData.category get() = senderName
/**
 * The row's invoiceNumber column holds senderAddress, while the update body sends referenceNumber
 * as invoiceNumber, which is the value supplierName reads.
 */
private val InvoiceData.invoiceNumber get() = senderAddress
private val InvoiceData.costCenter get() = vatCode
private val InvoiceData.project get() = reference
private val InvoiceData.tax get() = weightedAmount
/**
 * Used only as an argument of getCreateRequest.
 */
private val InvoiceData.customerReference get() = uploaderEmail
/**
 * shipping reads note and is the last create-body argument; the row's note column holds the
 * invoice comment, so these are two different values.
 */
private val InvoiceData.shipping get() = note
