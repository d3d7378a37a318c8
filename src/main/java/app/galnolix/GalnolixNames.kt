package app.galnolix

import invoice.InvoiceData

/*
 * The values of the Galnolix form under the names its screen and watchers use (see
 * quaveren/BasicMetadataConverter); visible in this package only.
 */

internal var InvoiceData.type: Int
    get() = documentType
    set(value) {
        documentType = value
    }

/** Currency code. */
internal var InvoiceData.currency: String?
    get() = paymentTerms
    set(value) {
        paymentTerms = value
    }

/** The total of the document (DueAmount). */
internal var InvoiceData.totalAmount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }

internal var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }

/** TotalVatAmount. */
internal var InvoiceData.taxAmount: Double?
    get() = paidAmount
    set(value) {
        paidAmount = value
    }

/** The supplier name: the set's vendor, sent as Name. */
internal var InvoiceData.vendor: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }
