/*
 * Opens time picker dialogs through the fragment tag store, at most one per tag, and exposes
 * picked times through a LiveData created at construction and returned read-only from
 * getPickedTime.
 */
package timepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackAdapter
import app.dialogs.FragmentTagStore
import app.util.date.DateOperations
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Date

class TimePickerSourceImpl(
        val timeRepository: FragmentTagStore,
        val timeProvider: DateOperations) : TimePickerSource {

    private val pickedTime: MutableLiveData<TimePickerDate>

    init {
        this.pickedTime = MutableLiveData<TimePickerDate>()
    }

    override fun getPickedTime(): LiveData<TimePickerDate> {
        return pickedTime
    }

    override fun showTimePicker(initialTime: Date, tag: String) {
        // An already shown picker with this tag is dismissed instead of opening a new one
        val exist = if (timeRepository.hasDialog(tag)) {
            timeRepository.removeDialog(tag)
            true
        } else {
            false
        }
        if (!exist) {
            // The date operations object is loaded with initialTime first, so getHour and
            // getMinute give that time's hour and minute.
            timeProvider.setInitialDate(initialTime)
            // Seconds start at 0 and the final true selects 24-hour mode; the CallbackAdapter
            // receives this source and the tag.
            val dialog = TimePickerDialog.newInstance(
                    CallbackAdapter(this, tag), timeProvider.getHour(), timeProvider.getMinute(), 0, true)
            timeRepository.showDialog(tag, dialog)
        }
    }
}
