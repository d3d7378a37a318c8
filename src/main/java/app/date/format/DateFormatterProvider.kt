package app.date.format

import java.text.DateFormat

/**
 * Supplies the formatter of the dates exchanged with the backend.
 */
interface DateFormatterProvider {
    val simpleDateFormatter: DateFormat
}
