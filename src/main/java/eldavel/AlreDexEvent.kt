/*
 * Events delivered to AlreDexMetadataFragment.handleEvent: the objects open a date picker or the
 * currency screen, or close the current screen, and the data classes carry a document type or a
 * date.
 */
package eldavel

import java.util.Date

sealed class AlreDexEvent {
    object Reset : AlreDexEvent()
    object Save : AlreDexEvent()
    object Submit : AlreDexEvent()
    object Cancel : AlreDexEvent()
    data class TypeClick(val currentSelectedType: Int) : AlreDexEvent()
    data class DueDateUpdate(val dueDate: Date) : AlreDexEvent()
    data class InvoiceDateUpdate(val invoiceDate: Date) : AlreDexEvent()
    data class DefaultTypeNotSupported(val newType: Int) : AlreDexEvent()
    data class DocumentDateUpdate(val documentDate: Date) : AlreDexEvent()
    /** Opens the picker of the document date. */
    object PickDate : AlreDexEvent()
}
