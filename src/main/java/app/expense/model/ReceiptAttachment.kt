package app.expense.model

import invoice.ContentType
import java.util.Date

/**
 * Optional fields start null. Counters, codes and flags start at zero.
 */
class ReceiptAttachment(ownerUserId: String, ownerCompanyId: String) : OwnedRecord(ownerUserId, ownerCompanyId) {
    var title: String? = null
    var dueDate: Date? = null
    var issuedDate: Date? = null
    var vatNumber: String? = null
    var reference: String? = null
    var supplierName: String? = null
    var supplierCountry: String? = null
    var amount: Double? = null
    var quantity: Int? = null
    var description: String? = null
    var comment: String? = null
    var note: String? = null
    /**
     * Holds the whole image in memory with the record.
     */
    var imageData: ByteArray? = null
    var pageCount = 0
    var fileName: String? = null
    var category: String? = null
    var invoiceNumber: String? = null
    var paymentTermDays: Int? = null
    var costCenter: String? = null
    var project: String? = null
    var tax: Double? = null
    var status = 0
    var label: String? = null
    /**
     * Defaults to the moment the object is constructed.
     */
    var createdDate: Date = Date()
    var location: String? = null
    var typeCode = 0
    var ordering = 0
    var source: String? = null
    /**
     * Defaults to JPEG unless another content type is assigned.
     */
    var contentType: String = ContentType.IMAGE_JPEG.contentType
    var flags = 0
    var version = 0
    var uploadedBy: String? = null
    var position = 0
    var receivedDate: Date? = null
    var iban: String? = null
    var bankName: String? = null
    var accountNumber: String? = null
    var cardNumber: String? = null
    var net: Double? = null
    var gross: Double? = null
    var discount: Double? = null
    var rate: Double? = null
    var fee: Double? = null
    var exchangeRate: Double? = null
}
