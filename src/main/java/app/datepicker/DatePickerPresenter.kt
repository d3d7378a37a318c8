/*
 * Shows and reconfigures material DatePickerDialogs that live in a FragmentTagStore under string
 * tags. DateOperations turns a Date into year, month and day, or into the Calendars used as
 * limits. The show methods act as a toggle. For example, a first call with tag "from" builds a
 * picker through createDatePicker and shows it, and a second call while that picker is up only
 * removes it. attachListener, setMaxDate and setMinDate change a picker that already exists, found
 * by its tag. getSelectedDate hands out resultData.
 */
package app.datepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.callbacks.CallbackAdapter
import app.util.date.DateOperations
import app.dialogs.FragmentTagStore

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.Date

class DatePickerPresenter(
    private val fragmentManager: FragmentTagStore,
    private val dateConfig: DateOperations
) : DatePickerController {

    /**
     * Exposed only as read-only LiveData through getSelectedDate.
     */
    private val resultData = MutableLiveData<DatePickerDate>()

    override fun showDatePickerWithMaxDate(
        initialDate: Date,
        limitMinDate: Boolean,
        limitMaxDate: Boolean,
        maxDate: Date?,
        tag: String
    ) {
        fragmentManager.apply {
            // An already shown picker is only removed, not shown again
            val wasShowing = if (hasDialog(tag)) {
                removeDialog(tag)
                true
            } else {
                false
            }
            if (!wasShowing) {
                val fragment = createDatePicker(
                    initialDate, limitMinDate, limitMaxDate,
                    maxDate, tag
                )
                showDialog(tag, fragment)
            }
        }
    }

    override fun showDatePicker(
        initialDate: Date,
        limitMinDate: Boolean,
        limitMaxDate: Boolean,
        tag: String
    ) {
        fragmentManager.apply {
            // Same toggle as showDatePickerWithMaxDate, but createDatePicker gets a null maxDate.
            // So when limitMaxDate is true, toCalendar receives null.
            val wasShowing = if (hasDialog(tag)) {
                removeDialog(tag)
                true
            } else {
                false
            }
            if (!wasShowing) {
                val fragment = createDatePicker(
                    initialDate, limitMinDate, limitMaxDate,
                    null, tag
                )
                showDialog(tag, fragment)
            }
        }
    }

    /**
     * Does nothing when the tag holds no DatePickerDialog. Otherwise it re-initializes the picker
     * with a new CallbackAdapter for this presenter and tag, starting on currentDate.
     */
    override fun attachListener(currentDate: Date, tag: String) {
        val fragment = fragmentManager.findDialog(tag) as? DatePickerDialog
        fragment?.apply {
            // The getters below take no date, so setInitialDate has to run first or they read
            // whatever date was stored last.
            dateConfig.setInitialDate(currentDate)
            initialize(
                CallbackAdapter(this@DatePickerPresenter, tag),
                dateConfig.getYear(), dateConfig.getMonth(), dateConfig.getDayOfMonth()
            )
        }
    }

    override fun getSelectedDate(): LiveData<DatePickerDate> {
        return resultData
    }

    /**
     * Changes the limit of a picker that already exists. Does nothing if the tag holds no
     * DatePickerDialog.
     */
    override fun setMaxDate(date: Date?, tag: String) {
        val fragment = fragmentManager.findDialog(tag) as? DatePickerDialog
        fragment?.apply {
            setMaxDate(dateConfig.toCalendar(date))
        }
    }

    /**
     * Unlike setMaxDate, this one converts through copyToCalendar. It is also a no-op when the tag
     * holds no DatePickerDialog.
     */
    override fun setMinDate(date: Date?, tag: String) {
        val fragment = fragmentManager.findDialog(tag) as? DatePickerDialog
        fragment?.apply {
            setMinDate(dateConfig.copyToCalendar(date))
        }
    }

    /**
     * Builds the dialog but does not show it. The caller passes it to showDialog under the same
     * tag that the listener carries.
     */
    private fun createDatePicker(
        initialDate: Date,
        limitMinDate: Boolean,
        limitMaxDate: Boolean,
        maxDate: Date?,
        tag: String
    ): DatePickerDialog {
        dateConfig.setInitialDate(initialDate)
        val listener = CallbackAdapter(this, tag)
        val year = dateConfig.getYear()
        val month = dateConfig.getMonth()
        val dayOfMonth = dateConfig.getDayOfMonth()
        return DatePickerDialog().apply {
            initialize(listener, year, month, dayOfMonth)
            // maxDate is read only when limitMaxDate is true.
            if (limitMaxDate) {
                setMaxDate(dateConfig.toCalendar(maxDate))
            }
            if (limitMinDate) {
                // The minimum ignores any passed date and always comes from DateOperations'
                // default calendar.
                setMinDate(dateConfig.getDefaultCalendar())
            }
        }
    }
}
