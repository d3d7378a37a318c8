package com.torrinex.blue.analyses

import invoice.InvoiceData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The payment data of an invoice QR code, a JSON object with short keys: tp the document type (1
 * invoice, 3 credit note ...), nme the supplier's name, cid its organisation number, iref the
 * payment reference, idt and ddt the invoice and due dates (yyyyMMdd), due the amount to pay, cur
 * its currency, pt the payment type and acc the account to pay to. Every field may be absent.
 */
data class QrScanData(
    val uqr: Int? = null,
    val tp: Int? = null,
    val nme: String? = null,
    val cid: String? = null,
    val iref: String? = null,
    val idt: String? = null,
    val ddt: String? = null,
    val due: Double? = null,
    val cur: String? = null,
    val pt: String? = null,
    val acc: String? = null
) {

    /**
     * Copies the fields the code carries into invoice; fields the code lacks, and dates that do not
     * parse, leave the invoice's values as they are.
     */
    fun updateFieldsIn(invoice: InvoiceData) {
        nme?.let { invoice.senderName = it }
        iref?.let { invoice.ocrNumber = it }
        due?.let { invoice.total = it }
        parseDate(idt)?.let { invoice.date = it }
        parseDate(ddt)?.let { invoice.dueDate = it }
    }

    private fun parseDate(value: String?): Date? {
        if (value == null) return null
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        format.isLenient = false
        return try {
            format.parse(value)
        } catch (e: ParseException) {
            null
        }
    }
}
