/*
 * Declares calendar helpers. Some build new Date or Calendar values from their arguments, while
 * setInitialDate, resetTime and the getters work on one date the implementation holds.
 */
package app.util.date

import java.util.Calendar
import java.util.Date

interface DateOperations {
	fun toCalendar(date: Date?): Calendar
	fun withTime(hour: Int, minute: Int, date: Date?): Date
	fun withDateAndTime(year: Int, month: Int, day: Int, date: Date?): Date
	fun resetTime()
	fun setInitialDate(initialDate: Date)

	fun getYear(): Int
	fun getMonth(): Int
	fun getDayOfMonth(): Int
	fun getHour(): Int
	fun getMinute(): Int
	fun getDate(): Date
	fun getDefaultCalendar(): Calendar
	fun createDate(year: Int, month: Int, day: Int): Date
	fun copyToCalendar(date: Date?): Calendar
}
