package com.torrinex.blue.metadata.content.accountview

import invoice.InvoiceData

/*
 * The values of the AccountView form under the names the form uses (see quaveren/BasicMetadataConverter).
 * Only the AccountView form files import these.
 */

/** Account (organisation) number of the supplier (OrganisationNumber). */
var InvoiceData.accountNumber: String?
    get() = customerVat
    set(value) {
        customerVat = value
    }

/** Supplier name (Name). */
var InvoiceData.accountName: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }

/** The amount shown and entered (DueAmount); the scan's confidence value. */
var InvoiceData.confidence: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }

var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }

/** TotalVatAmount. */
var InvoiceData.taxAmount: Double?
    get() = paidAmount
    set(value) {
        paidAmount = value
    }

var InvoiceData.secondaryAmount: Double?
    get() = paidAmount
    set(value) {
        paidAmount = value
    }

/** Currency code (the scan's documentId is the currency). */
var InvoiceData.documentId: String?
    get() = paymentTerms
    set(value) {
        paymentTerms = value
    }

var InvoiceData.currency: String?
    get() = paymentTerms
    set(value) {
        paymentTerms = value
    }

/** Supplier name (Name), as the description box enters it. */
var InvoiceData.description: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }

var InvoiceData.smartScanResultUrl: String?
    get() = text
    set(value) {
        text = value
    }
