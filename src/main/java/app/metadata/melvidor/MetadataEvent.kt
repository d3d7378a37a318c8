/*
 * Closed set of events for the metadata screen. It holds four argument-free signals as singletons,
 * plus data classes that carry a date, a message number or the current type.
 */
package app.metadata.melvidor

import java.util.Date

sealed class MetadataEvent {

    object Close : MetadataEvent()

    object Load : MetadataEvent()

    object Confirm : MetadataEvent()

    object Dismiss : MetadataEvent()

    data class DueDateUpdate(
        val dueDate: Date
    ) : MetadataEvent()

    data class InvoiceDateUpdate(
        val invoiceDate: Date
    ) : MetadataEvent()

    data class PaymentDateUpdate(
        val paymentDate: Date
    ) : MetadataEvent()

    data class ShowMessage(
        val message: Int
    ) : MetadataEvent()

    data class TypeClick(
        val currentSelectedType: Int
    ) : MetadataEvent()
}
