package com.torrinex.blue.metadata.content.administration.other

import invoice.InvoiceData

/*
 * The values of the administration forms under the names their watchers use (see
 * quaveren/BasicMetadataConverter). Only the administration form files import these.
 */

/** The amount shown and entered (DueAmount). */
var InvoiceData.amount: Double?
    get() = totalWithoutVat
    set(value) {
        totalWithoutVat = value
    }

/** The payment's reference number (ReferenceNumber). */
var InvoiceData.referenceText: String?
    get() = customerEmail
    set(value) {
        customerEmail = value
    }

var InvoiceData.referenceValue: String?
    get() = customerEmail
    set(value) {
        customerEmail = value
    }
