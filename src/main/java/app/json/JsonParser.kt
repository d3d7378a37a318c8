/*
 * Contract for converting objects to and from JSON, with nullable inputs and results.
 */
package app.json

import com.torrinex.blue.parser.json.TypeTokenKey

interface JsonParser {

    fun toJson(src: Any?): String?

    fun <T> fromJsonByKey(json: String?, key: TypeTokenKey): T?

    fun <T> fromJson(json: String?, clazz: Class<out T>?): T?
}
