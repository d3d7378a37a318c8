/*
 * Lists the events the Zennera metadata screen reacts to. The three events that carry no data are
 * singleton objects, while date changes and type picks carry their value as a public field.
 */
package app.zennera

import java.util.Date

sealed class ZenneraMetadataEvent {
    object ShowPaymentDatePicker : ZenneraMetadataEvent()
    object OpenPayloads : ZenneraMetadataEvent()
    object ShowCurrencyPicker : ZenneraMetadataEvent()
    data class PaymentDateChanged(@JvmField val date: Date) : ZenneraMetadataEvent()
    data class ShowDocumentTypePicker(@JvmField val selectedType: Int) :
        ZenneraMetadataEvent()
}
