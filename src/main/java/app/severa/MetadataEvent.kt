/*
 * The closed set of events the Severa metadata form posts through its view model. Objects carry no
 * data, while the data classes carry a message resource id, a date bound, a date or an error.
 */
package app.severa

import java.util.Date

sealed class MetadataEvent
{
    object SaveEvent : MetadataEvent()

    // messageId is a string resource id; canGoBack posts one for a missing product and another for
    // a start date after the end date.
    data class InvalidDateSetEvent(@JvmField val messageId: Int) : MetadataEvent()

    data class StartDateClickEvent(@JvmField val maxDate: Date?) : MetadataEvent()

    object CancelEvent : MetadataEvent()

    object ClearEvent : MetadataEvent()

    data class EndDateClickEvent(@JvmField val minDate: Date?) : MetadataEvent()

    object ConfirmEvent : MetadataEvent()

    object RefreshEvent : MetadataEvent()

    data class StartDateUpdateEvent(@JvmField val date: Date) : MetadataEvent()

    object ResetEvent : MetadataEvent()

    data class CustomDataDownloadErrorEvent(@JvmField val error: Throwable) : MetadataEvent()
}
