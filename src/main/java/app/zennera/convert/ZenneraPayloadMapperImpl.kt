/*
 * Turns API dropdowns into payloads, payloads into stored records whose values are held as one
 * JSON string, and those records back into payloads. toEntities serializes each payload's values
 * with the parser, and toPayLoads parses them back under the payload token key, so the two must
 * agree on the JSON form. On the way back, records whose stored values begin with an empty entry
 * are dropped.
 */
package app.zennera.convert

import app.expense.model.PayloadRecord
import app.json.JsonParser
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ZenneraApi
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayloadValue
import com.torrinex.blue.parser.json.TypeTokenKey

/**
 * Default [ZenneraPayloadMapper] backed by [JsonParser].
 */
class ZenneraPayloadMapperImpl(private val jsonParser: JsonParser) : ZenneraPayloadMapper {

    override fun fromApi(input: ZenneraApi?): List<ZenneraPayLoad> {
        // A null response or dropdown list gives an empty list.
        val dropDowns = input?.dropDowns ?: return ArrayList()

        val payLoads = ArrayList<ZenneraPayLoad>()
        for (dropDown in dropDowns) {
            val id = dropDown.id
            val type = dropDown.type
            val title = dropDown.title
            val values = dropDown.values
            var payLoadValues: ArrayList<ZenneraPayloadValue>?

            if (values != null) {
                payLoadValues = ArrayList()
                for (value in values) {
                    payLoadValues.add(ZenneraPayloadValue(value.id, value.title, value.subTitle))
                }
            } else {
                // A dropdown without values still becomes a payload, with an empty list rather
                // than null.
                payLoadValues = ArrayList()
            }

            payLoads.add(ZenneraPayLoad(id, type, title, payLoadValues))
        }

        return payLoads
    }

    override fun toEntities(payLoads: List<ZenneraPayLoad>, userId: String?, companyId: String?): List<PayloadRecord> {
        val payloads = ArrayList<PayloadRecord>()

        // One record per payload, in the same order, each carrying the same user and company ids.
        for (payLoad in payLoads) {
            payloads.add(
                PayloadRecord(
                    userId, companyId, payLoad.id, payLoad.type, payLoad.title,
                    jsonParser.toJson(payLoad.values)
                )
            )
        }

        return payloads
    }

    override fun toPayLoads(entities: List<PayloadRecord>): List<ZenneraPayLoad> {
        val payLoads = ArrayList<ZenneraPayLoad>()

        for (payLoadRecord in entities) {
            var payLoadValues: MutableList<ZenneraPayloadValue>
            val signature = payLoadRecord.payloadValues

            // A record with no stored values, or whose JSON parses to null, gets an empty list and
            // is kept.
            payLoadValues = if (signature != null) {
                jsonParser.fromJsonByKey(signature, TypeTokenKey.ZENNERA_PAYLOADS_TOKEN_KEY) ?: ArrayList()
            } else {
                ArrayList()
            }

            // Records whose first value is empty or has no id are skipped.
            val areEmpty = payLoadValues.isNotEmpty() &&
                (payLoadValues[0].isEmptyValue || payLoadValues[0].id.isEmpty())

            // Example: stored values whose first entry has id "" make areEmpty true and drop the
            // record. Only the first entry is checked, so later empty entries stay.
            val payLoad: ZenneraPayLoad? = if (areEmpty) {
                null
            } else {
                // The record's payloadId, type and title fill the payload's first
                // three fields. The values parsed from the signature come last.
                ZenneraPayLoad(payLoadRecord.payloadId, payLoadRecord.type, payLoadRecord.title,
                        payLoadValues)
            }

            if (payLoad != null) {
                payLoads.add(payLoad)
            }
        }

        return payLoads
    }
}
