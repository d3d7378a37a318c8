/*
 * Converts between epoch milliseconds and Date, keeping null as null, and exposes both conversions
 * to Java as static methods of DateConverters.
 */
@file:JvmName("DateConverters")

package app.norneren

import java.util.Date

fun Long?.toDate(): Date? {
    return if (this == null) {
        null
    } else {
        Date(this)
    }
}

fun Date?.toMillis(): Long? {
    return if (this == null) {
        null
    } else {
        this.time
    }
}
