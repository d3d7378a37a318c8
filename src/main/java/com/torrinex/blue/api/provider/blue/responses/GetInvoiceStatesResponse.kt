/*
 * Gson maps the "States" JSON array into a nullable list pairing each invoice id with its state.
 */
package com.torrinex.blue.api.provider.blue.responses

import java.util.ArrayList
import com.google.gson.annotations.SerializedName


data class GetInvoiceStatesResponse(@SerializedName("States") val states: ArrayList<State>?) : BaseResponseApi() {
    /**
     * state stays a raw integer code, not mapped to any enum here.
     */
    data class State(@SerializedName("State") val state: Int, @SerializedName("InvoiceId") val invoiceId: String)
}
