/*
 * Gson serializer that writes a Date as its epoch-millisecond number; for example, 1.5 seconds
 * past the epoch becomes 1500.
 */
package com.torrinex.blue.parser.json.deserializer

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

class DateTypeSerializer : JsonSerializer<Date> {
    override fun serialize(
        src: Date, typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement = JsonPrimitive(src.time)
}
