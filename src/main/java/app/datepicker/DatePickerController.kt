/*
 * Shows and reconfigures date pickers, each addressed by a string tag. Picked dates come back
 * through the LiveData from getSelectedDate, and their tag tells which picker produced them.
 */
package app.datepicker

import androidx.lifecycle.LiveData

import java.util.Date

interface DatePickerController {
    fun showDatePickerWithMaxDate(
        initialDate: Date,
        limitMinDate: Boolean,
        limitMaxDate: Boolean,
        maxDate: Date?,
        tag: String
    )

    fun showDatePicker(
        initialDate: Date,
        limitMinDate: Boolean,
        limitMaxDate: Boolean,
        tag: String
    )

    fun attachListener(currentDate: Date, tag: String)

    fun getSelectedDate(): LiveData<DatePickerDate>

    fun setMaxDate(date: Date?, tag: String)

    fun setMinDate(date: Date?, tag: String)
}
