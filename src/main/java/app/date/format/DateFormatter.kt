/*
 * Converts dates to text and back, with null-tolerant variants for optional values.
 */
package app.date.format

import java.util.Date

interface DateFormatter {
    fun format(date: Date): String
    fun formatNullable(date: Date?): String?
    fun parse(date: String?): Date?
}
