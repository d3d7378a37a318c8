/*
 * Data class pairing an Int state with an invoice id; equality compares both.
 */
package invoice

data class InvoiceState(val state: Int, val invoiceId: String)
