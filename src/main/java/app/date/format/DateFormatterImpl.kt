/*
 * Implements the formatter by passing every call to the provider's simpleDateFormatter, fetched
 * afresh each time; null input to formatNullable or parse returns null without reaching it.
 */
package app.date.format

import java.util.Date

class DateFormatterImpl(private val formatterProvider: DateFormatterProvider) : DateFormatter {
    override fun format(date: Date): String {
        return formatterProvider.simpleDateFormatter.format(date)
    }

    override fun formatNullable(date: Date?): String? {
        return date?.let {
            formatterProvider.simpleDateFormatter.format(it)
        }
    }

    override fun parse(date: String?): Date? {
        return date?.let { formatterProvider.simpleDateFormatter.parse(it) }
    }
}
