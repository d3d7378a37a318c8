package com.torrinex.blue.metadata.content.melvidor.main

import app.document.interpreted.InterpretedDocumentMetadata
import invoice.InvoiceData
import java.util.Date

/*
 * The values of the MelviDor forms under the names the forms use (see quaveren/BasicMetadataConverter). Only
 * the MelviDor form files import these; names InvoiceData itself declares (paymentDate, text, ...)
 * are mapped on the call lines.
 */

/** Whether the document is paid (IsPaid): receipts are, invoices are not. */
var InvoiceData.vatEnabled: Boolean?
    get() = paid
    set(value) {
        paid = value
    }

/** Supplier name (Name). */
var InvoiceData.vendorName: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }

/** Organisation number of the supplier (OrganisationNumber). */
var InvoiceData.taxNumber: String?
    get() = customerVat
    set(value) {
        customerVat = value
    }

/** InvoiceDate. */
var InvoiceData.invoiceDate: Date?
    get() = paymentDate
    set(value) {
        paymentDate = value
    }

/** InvoiceNumber. */
var InvoiceData.invoiceNumber: String?
    get() = referenceNumber
    set(value) {
        referenceNumber = value
    }

/** A document the accountant verified is shown, not edited. */
val InvoiceData.canEdit: Boolean
    get() = !verified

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

/** The amount shown and entered (DueAmount). */
var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }

/** The document date; it can be replaced, not cleared. */
var InvoiceData.documentDate: Date?
    get() = date
    set(value) {
        value?.let { date = it }
    }

/** TotalVatAmount. */
var InvoiceData.taxAmount: Double?
    get() = paidAmount
    set(value) {
        paidAmount = value
    }

/** The payment's reference number (ReferenceNumber). */
var InvoiceData.paymentReference: String?
    get() = customerEmail
    set(value) {
        customerEmail = value
    }

var InvoiceData.smartScanResultUrl: String?
    get() = text
    set(value) {
        text = value
    }

/** The scanned document type. */
val InterpretedDocumentMetadata.documentType: Int?
    get() = pageCount
