/*
 * Holds the details of one attachment for an owner as public mutable fields that callers read and
 * write directly. Most fields are nullable and start as null. Counters and codes start at zero,
 * the creation date is set when the object is built, and the content type starts as JPEG.
 */
package app.expense.model

import invoice.ContentType
import java.util.Date

class ReceiptAttachment(ownerUserId: String, ownerCompanyId: String) : OwnedRecord(ownerUserId, ownerCompanyId) {
    @JvmField var title: String? = null
    @JvmField var dueDate: Date? = null
    @JvmField var issuedDate: Date? = null
    @JvmField var vatNumber: String? = null
    @JvmField var reference: String? = null
    @JvmField var supplierName: String? = null
    @JvmField var supplierCountry: String? = null
    @JvmField var amount: Double? = null
    @JvmField var quantity: Int? = null
    @JvmField var description: String? = null
    @JvmField var comment: String? = null
    @JvmField var note: String? = null
    @JvmField var imageData: ByteArray? = null
    @JvmField var pageCount = 0
    @JvmField var fileName: String? = null
    @JvmField var category: String? = null
    @JvmField var invoiceNumber: String? = null
    /**
     * This field is also read and written through customerNumber, so a change made under either
     * name shows in both.
     */
    @JvmField var invoiceState: Int? = null
    @JvmField var costCenter: String? = null
    @JvmField var project: String? = null
    @JvmField var tax: Double? = null
    @JvmField var status = 0
    @JvmField var label: String? = null
    /**
     * Set to the moment the object is created unless it is replaced later.
     */
    @JvmField var createdDate: Date = Date()
    @JvmField var location: String? = null
    @JvmField var typeCode = 0
    @JvmField var ordering = 0
    @JvmField var source: String? = null
    @JvmField var contentType: String = ContentType.IMAGE_JPEG.contentType
    @JvmField var flags = 0
    @JvmField var version = 0
    @JvmField var uploadedBy: String? = null
    @JvmField var position = 0
    @JvmField var receivedDate: Date? = null
    @JvmField var iban: String? = null
    @JvmField var bankName: String? = null
    @JvmField var accountNumber: String? = null
    @JvmField var cardNumber: String? = null
    @JvmField var net: Double? = null
    @JvmField var gross: Double? = null
    @JvmField var discount: Double? = null
    @JvmField var rate: Double? = null
    @JvmField var fee: Double? = null
    @JvmField var exchangeRate: Double? = null

    /**
     * Writes the same field as a direct assignment; because createdDate is non-null, a Date is
     * required.
     */
    fun setCreatedDate(createdDate: Date) {
        this.createdDate = createdDate
    }

    /**
     * Same as assigning contentType directly; the JPEG default stays until this method or an
     * assignment replaces it.
     */
    fun setContentType(contentType: String) {
        this.contentType = contentType
    }

    /**
     * The same columns under the names the metadata converters use.
     */
    var customerNumber: Int?
        get() = invoiceState
        set(value) { invoiceState = value }
}
