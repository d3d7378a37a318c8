package com.torrinex.blue.api.provider.blue.responses

import java.util.ArrayList

import o6.c_2

/**
 * The list may be null; each entry pairs an integer state with one invoice id.
 */
data class GetInvoiceStatesResponse(@c_2("States") val states: ArrayList<State>?) : BaseResponseApi() {
    data class State(@c_2("State") val state: Int, @c_2("InvoiceId") val invoiceId: String)
}
