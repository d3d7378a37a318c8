package com.torrinex.blue.metadata.content.alredex.main

import app.di.AppServices
import app.document.interpreted.InterpretedDocumentMetadata
import app.state2.PreferencesHolder
import app.util.date.DateOperations
import app.util.date.GregorianDateOperations
import calvito.ByteHolder
import invoice.InvoiceData
import totals.DocumentTotals
import java.util.Date

/*
 * The values of the AlreDex forms under the names the forms use (see quaveren/BasicMetadataConverter). Only
 * the AlreDex form files import these; names InvoiceData itself declares (dueDate, comment, note,
 * reference, vatCode, status) are not mapped here.
 */

/** Sender name as scanned or entered (Name). */
var InvoiceData.code: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }

var InvoiceData.supplierName: String?
    get() = customerNumber
    set(value) {
        customerNumber = value
    }

/** Supplier id of the counterparty: its organisation number (OrganisationNumber). */
var InvoiceData.supplierId: String?
    get() = customerVat
    set(value) {
        customerVat = value
    }

/** InvoiceNumber. */
var InvoiceData.invoiceNumber: String?
    get() = referenceNumber
    set(value) {
        referenceNumber = value
    }

/** InvoiceDate. */
var InvoiceData.invoiceDate: Date?
    get() = paymentDate
    set(value) {
        paymentDate = value
    }

/** The amount shown and entered (DueAmount). */
var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }

/** Currency code. */
var InvoiceData.currency: String?
    get() = paymentTerms
    set(value) {
        paymentTerms = value
    }

/** The stored currency, tried as an alias of a loaded currency. */
val InvoiceData.currencyAlias: String?
    get() = paymentTerms

/** Payment method (PaymentMethod). */
var InvoiceData.paymentMethod: Int?
    get() = paymentTermDays
    set(value) {
        paymentTermDays = value
    }

/** Free-text description of the document (Comment). */
var InvoiceData.description: String?
    get() = id
    set(value) {
        id = value
    }

/** Server id of the uploaded document (PhotoId). */
var InvoiceData.documentId: String?
    get() = customer
    set(value) {
        customer = value
    }

/** E-invoice delivery state (DeliveryStatus values). */
var InvoiceData.deliveryStatus: Int?
    get() = lineCount
    set(value) {
        lineCount = value
    }

var InvoiceData.smartScanResultUrl: String?
    get() = text
    set(value) {
        text = value
    }

/** Time stamp of the document, set when the form is left with its values. */
var InvoiceData.updatedAt: Date
    get() = date
    set(value) {
        date = value
    }

/** The name of the scanned sender. */
val DocumentTotals.description: String?
    get() = second

/** The organisation number of the scanned sender. */
val DocumentTotals.value: String?
    get() = first

/** The scanned sender (name and organisation number). */
val InterpretedDocumentMetadata.description: DocumentTotals?
    get() = totals

/** The scanned amount (DueAmount). */
val InterpretedDocumentMetadata.amount: Double?
    get() = confidence

/** The current date for the form's time stamps. */
val PreferencesHolder.dataSource: DateOperations
    get() = GregorianDateOperations()

internal val AppServices.network get() = getNetwork()
internal val AppServices.clock get() = getClock()
internal val AppServices.store get() = getStore()
internal val AppServices.cache get() = getCache()
internal val AppServices.config get() = getConfig()

internal val ByteHolder.bytes: ByteArray? get() = getBytes()
