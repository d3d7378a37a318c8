/*
 * Implements JsonParser on top of Gson: a null input gives a null result in both directions, and
 * parse failures are printed and returned as null instead of thrown. Keyed parsing asks the
 * TypeResolver for the full generic Type, so Gson can rebuild parameterised collections.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.torrinex.blue.parser.json.TypeTokenKey

class GsonJsonParser(private val gson: Gson, private val typeResolver: TypeResolver) : JsonParser {

    override fun toJson(src: Any?): String? {
        return if (src == null) null else gson.toJson(src)
    }

    override fun <T> fromJsonByKey(json: String?, key: TypeTokenKey): T? {
        if (json == null) {
            return null
        }
        return try {
            gson.fromJson(json, typeResolver.resolveType(key))
        } catch (e: IllegalStateException) {
            println(e)
            null
        } catch (e: JsonSyntaxException) {
            println(e)
            null
        }
    }

    /**
     * Unlike the keyed variant, only JsonSyntaxException is caught here; an IllegalStateException
     * from Gson reaches the caller.
     */
    override fun <T> fromJson(json: String?, clazz: Class<out T>?): T? {
        if (json == null) {
            return null
        }
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonSyntaxException) {
            println(e)
            null
        }
    }
}
