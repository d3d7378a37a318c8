/*
 * Converts custom data values to and from JSON through the parser, and to and from request bodies.
 * A null list passed to toJson or toBodies stays null, while null input to fromJson or toValues
 * gives an empty list. toValues replaces missing value ids and titles with empty strings.
 */
package app.zennera.convert

import app.json.JsonParser
import com.torrinex.blue.api.provider.blue.body.ZenneraCustomDataBody
import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue
import com.torrinex.blue.parser.json.TypeTokenKey

/** [ZenneraCustomDataMapper] backed by [JsonParser]. */
class ZenneraCustomDataMapperImpl(private val jsonParser: JsonParser) : ZenneraCustomDataMapper {

    override fun toJson(values: List<ZenneraCustomDataValue>?): String? =
        values?.let { jsonParser.toJson(it) }

    override fun fromJson(json: String?): List<ZenneraCustomDataValue> {
        if (json == null) return ArrayList()
        // A parse that yields null also becomes an empty list.
        return jsonParser.fromJsonByKey(json, TypeTokenKey.CUSTOM_DATA_VALUE_TOKEN_KEY) ?: ArrayList()
    }

    override fun toBodies(values: List<ZenneraCustomDataValue>?): ArrayList<ZenneraCustomDataBody>? {
        if (values == null) return null

        val output = ArrayList<ZenneraCustomDataBody>()
        for (value in values) {
            // Empty values are not sent, so the body list can be shorter than the input.
            if (!value.isEmptyValue) {
                output.add(
                    ZenneraCustomDataBody(value.id, value.type, value.name, value.valueId, value.valueTitle,
                            value.valueSubTitle)
                )
            }
        }
        return output
    }

    override fun toValues(bodies: ArrayList<ZenneraCustomDataBody>?): List<ZenneraCustomDataValue> {
        val result = ArrayList<ZenneraCustomDataValue>()
        if (bodies == null) return result

        for (body in bodies) {
            val value = ZenneraCustomDataValue(body.id, body.type, body.name,
                    body.valueId ?: "", body.valueTitle ?: "", body.valueSubTitle)
            result.add(value)
        }

        return result
    }
}
