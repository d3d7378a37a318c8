/*
 * Shows time pickers by tag and exposes picked times as LiveData.
 */
package timepicker

import androidx.lifecycle.LiveData
import java.util.Date

interface TimePickerSource
{
	fun getPickedTime(): LiveData<TimePickerDate>

	fun showTimePicker(initialTime: Date, tag: String)
}
