/*
 * Holds one mutable GregorianCalendar, set to the current time in the default zone when
 * constructed. setInitialDate and resetTime change it and the getters read it, so callers set a
 * date before reading fields. The other methods build fresh calendars and leave the held one
 * untouched. Months follow Calendar, with 0 as January.
 */
package app.util.date

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class GregorianDateOperations : DateOperations {

    private val calendar = GregorianCalendar()

    override fun getYear(): Int {
        return calendar.get(Calendar.YEAR)
    }

    /**
     * clear() zeroes every field first, so the result falls at midnight; month 11 with day 31
     * gives the last day of that year.
     */
    override fun createDate(year: Int, month: Int, day: Int): Date {
        val calendar = GregorianCalendar()
        calendar.clear()
        calendar.set(year, month, day)
        return calendar.time
    }

    override fun getMonth(): Int {
        return calendar.get(Calendar.MONTH)
    }

    override fun getDayOfMonth(): Int {
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun getHour(): Int {
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    override fun getMinute(): Int {
        return calendar.get(Calendar.MINUTE)
    }

    override fun getDate(): Date {
        return calendar.time
    }

    override fun toCalendar(date: Date?): Calendar {
        val calendar = GregorianCalendar()
        date?.let {
            calendar.time = it
        }
        return calendar
    }

    /**
     * Keeps the day of date and replaces its time. For example, 14:37:22.500 with hour 9 and
     * minute 5 becomes 09:05:00.000 on the same day.
     */
    override fun withTime(hour: Int, minute: Int, date: Date?): Date {
        val calendar = GregorianCalendar()
        calendar.clear()

        calendar.time = date

        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar.time
    }

    /**
     * Seconds and milliseconds stay zero from clear(); only the hour and minute come from date.
     */
    override fun withDateAndTime(year: Int, month: Int, day: Int, date: Date?): Date {
        val gc = GregorianCalendar()
        gc.clear()
        gc.set(year, month, day)
        val oldDate = GregorianCalendar()
        oldDate.time = date
        gc.set(Calendar.HOUR_OF_DAY, oldDate.get(Calendar.HOUR_OF_DAY))
        gc.set(Calendar.MINUTE, oldDate.get(Calendar.MINUTE))
        return gc.time
    }

    /**
     * Without clear(), only the year, month and day change, so the time of day stays that of the
     * call.
     */
    override fun getDefaultCalendar(): Calendar {
        val calendar = GregorianCalendar()
        calendar.set(2000, 0, 1)

        return calendar
    }

    override fun resetTime() {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    override fun setInitialDate(initialDate: Date) {
        calendar.clear()
        calendar.time = initialDate
    }

    override fun copyToCalendar(date: Date?): Calendar {
        val gc = GregorianCalendar()
        gc.time = date
        return gc
    }

}
