package app.severa

import java.util.Date

sealed class MetadataEvent
{
    object SaveEvent : MetadataEvent()

    // message is a string resource id. It is also used when no product is set, not only for dates.
    data class InvalidDateSet(val message: Int) : MetadataEvent()

    // Carries the other end of the range, which may be null.
    data class StartDateClick(val endDate: Date?) : MetadataEvent()

    object CancelEvent : MetadataEvent()

    object ClearEvent : MetadataEvent()

    data class EndDateClick(val startDate: Date?) : MetadataEvent()

    object ConfirmEvent : MetadataEvent()

    object RefreshEvent : MetadataEvent()

    data class StartDateUpdate(val startDate: Date) : MetadataEvent()

    object ResetEvent : MetadataEvent()

    data class CustomDataDownloadError(val throwable: Throwable) : MetadataEvent()
}
