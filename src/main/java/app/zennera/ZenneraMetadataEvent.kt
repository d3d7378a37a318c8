package app.zennera

import java.util.Date

/**
 * Objects are events with no data. The data classes carry the date or the current type.
 */
sealed class ZenneraMetadataEvent {
    object DismissEvent : ZenneraMetadataEvent()
    object ConfirmEvent : ZenneraMetadataEvent()
    object CancelEvent : ZenneraMetadataEvent()
    data class PaymentDateUpdate(val paymentDate: Date) : ZenneraMetadataEvent()
    data class TypeClick(val currentSelectedType: Int) :
        ZenneraMetadataEvent()
}
