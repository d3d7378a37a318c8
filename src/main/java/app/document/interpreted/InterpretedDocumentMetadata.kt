/*
 * Holds the nullable fields read from an interpreted document behind read-only getters that return
 * the constructor values unchanged. No value is defaulted or checked, so a null passed in reaches
 * callers as null, and callers must handle any field being absent. With no setters, the values are
 * fixed once the object is built.
 */
package app.document.interpreted

import details.DocumentDetails
import java.util.Date
import totals.DocumentTotals

/**
 * Basic metadata attributes of an interpreted document.
 */
class InterpretedDocumentMetadata(
    private val kotlinDocumentId: String?,
    private val kotlinPageCount: Int?,
    private val kotlinConfidence: Double?,
    private val kotlinIssueDate: Date?,
    private val kotlinDueDate: Date?,
    kotlinDetails: DocumentDetails?,
    private val kotlinTotals: DocumentTotals?,
    kotlinDiscount: Double?,
    kotlinShipping: Double?,
    private val kotlinTotalTax: Double?,
    private val kotlinVendorName: String?,
    private val kotlinInvoiceDate: Date?,
    private val kotlinInvoiceNumber: String?,
    private val kotlinItemCount: Int?,
    private val kotlinNetAmount: Double?,
    private val kotlinVatAmount: Double?,
    private val kotlinTotalAmount: Double?,
    private val kotlinDiscountAmount: Double?,
    private val kotlinVendorAddress: String?,
    private val kotlinVendorTaxNumber: String?
) {

    val documentId: String?
        get() = kotlinDocumentId

    val pageCount: Int?
        get() = kotlinPageCount

    val confidence: Double?
        get() = kotlinConfidence

    /**
     * Separate from invoiceDate; each comes from its own constructor argument and nothing here
     * relates them.
     */
    val issueDate: Date?
        get() = kotlinIssueDate

    val dueDate: Date?
        get() = kotlinDueDate

    val totals: DocumentTotals?
        get() = kotlinTotals

    /**
     * Returns the value passed as kotlinTotalTax; there is no parameter named for a tax amount.
     */
    val taxAmount: Double?
        get() = kotlinTotalTax

    val vendorName: String?
        get() = kotlinVendorName

    val invoiceDate: Date?
        get() = kotlinInvoiceDate

    val invoiceNumber: String?
        get() = kotlinInvoiceNumber

    val itemCount: Int?
        get() = kotlinItemCount

    /**
     * A plain Double kept apart from the totals object; neither is derived from the other here.
     */
    val totalAmount: Double?
        get() = kotlinTotalAmount

    val vatAmount: Double?
        get() = kotlinVatAmount

    val netAmount: Double?
        get() = kotlinNetAmount

    val discountAmount: Double?
        get() = kotlinDiscountAmount

    val vendorAddress: String?
        get() = kotlinVendorAddress

    val vendorTaxNumber: String?
        get() = kotlinVendorTaxNumber
}
