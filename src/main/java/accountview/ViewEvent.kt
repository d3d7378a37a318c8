/*
 * Closed set of view events: a picked date, a type click carrying the current type, and plain
 * dismiss and cancel signals.
 */
package accountview

import java.util.Date

sealed class ViewEvent {
    data class DateUpdate(val date: Date) : ViewEvent()
    data class TypeClick(val currentSelectedType: Int) : ViewEvent() {
        override fun toString(): String {
            return "TypeClick(currentSelectedType=$currentSelectedType)"
        }
    }

    object Dismiss: ViewEvent()
    object Cancel: ViewEvent()
}
