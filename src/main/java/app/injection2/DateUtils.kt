/*
 * Date and country helpers: a builder for a midnight UTC Date and a per-integration country check.
 */
package app.injection2

import integration.data.Integration
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * The month is zero-based, so 0 is January; clear() zeroes the time fields first.
 */
fun createUtcDate(year: Int, month: Int, day: Int) : Date {
    return GregorianCalendar(TimeZone.getTimeZone("UTC")).let {
        it.clear()
        it.set(year, month, day)
        it.time
    }
}

/**
 * MELVIDOR and ADMINISTRATION reject null, NO and NL; other integrations accept only NL, SE or NO,
 * ignoring case.
 */
fun isSupportedCountry(country: String?, integration: Integration): Boolean {
    return if (integration == Integration.MELVIDOR || integration == Integration.ADMINISTRATION) {
        country != null && !country.equals("NO", ignoreCase = true) && !country.equals("NL", ignoreCase = true)
    } else {
        country != null && (country.equals("NL", ignoreCase = true) || country.equals("SE", ignoreCase = true) || country.equals("NO", ignoreCase = true))
    }
}
