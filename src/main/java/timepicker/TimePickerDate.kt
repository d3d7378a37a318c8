/*
 * Hour, minute and second picked, plus the tag the picker was shown with.
 */
package timepicker

data class TimePickerDate(val hourOfDay: Int, val minute: Int, val second: Int, val tag: String)
