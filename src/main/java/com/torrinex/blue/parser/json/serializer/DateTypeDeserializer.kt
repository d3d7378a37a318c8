/*
 * Gson deserializer that reads a Date either from date text, through DateFormatter, or from epoch
 * milliseconds.
 */
package com.torrinex.blue.parser.json.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.date.format.DateFormatter
import java.lang.reflect.Type
import java.util.Date
import java.util.regex.Pattern

class DateTypeDeserializer(private val dateParser: DateFormatter) : JsonDeserializer<Date> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type,
        context: JsonDeserializationContext
    ): Date {
        var parsedDate = Date()
        // find() looks for four digits, dash, two digits, dash, two digits anywhere in the text,
        // so text with a time part still goes to dateParser. A plain number such as "1500" goes to
        // asLong instead.
        if (DATE_PATTERN.matcher(json.asString).find()) {
            // When the parser returns null, the result stays the Date created above, which holds
            // the time of deserialization.
            parsedDate = dateParser.parse(json.asString) ?: parsedDate
        } else {
            // Text that does not match the pattern must be numeric, because asLong throws on
            // anything else.
            parsedDate.time = json.asLong
        }
        return parsedDate
    }

    companion object {
        private val DATE_PATTERN = Pattern.compile("[\\d]{4}-[\\d]{2}-[\\d]{2}")
    }

}
