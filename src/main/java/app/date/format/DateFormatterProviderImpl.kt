package app.date.format

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Backend dates are yyyy-MM-dd; parsing ignores what follows the date, such as a time. A new
 * formatter on every read, since SimpleDateFormat is not thread-safe.
 */
class DateFormatterProviderImpl : DateFormatterProvider {
    override val simpleDateFormatter: DateFormat
        get() = SimpleDateFormat(BACKEND_DATE_PATTERN, Locale.US)

    private companion object {
        const val BACKEND_DATE_PATTERN = "yyyy-MM-dd"
    }
}
