package app.zennera.convert

import com.torrinex.blue.api.provider.blue.body.ZenneraCustomDataBody
import com.torrinex.blue.domain.integration.zennera.model.ZenneraCustomDataValue

/**
 * Converts [ZenneraCustomDataValue] domain models to and from JSON strings
 * and [ZenneraCustomDataBody] request bodies.
 */
interface ZenneraCustomDataMapper {

    /**
     * A null list gives null. fromJson and toValues, in contrast, return an empty list for null
     * input.
     */
    fun toJson(values: List<ZenneraCustomDataValue>?): String?

    fun fromJson(json: String?): List<ZenneraCustomDataValue>

    /**
     * Values marked empty are left out.
     */
    fun toBodies(values: List<ZenneraCustomDataValue>?): ArrayList<ZenneraCustomDataBody>?

    fun toValues(bodies: ArrayList<ZenneraCustomDataBody>?): List<ZenneraCustomDataValue>
}
