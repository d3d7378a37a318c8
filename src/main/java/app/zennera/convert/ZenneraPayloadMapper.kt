/*
 * Declares payload conversions: reading them from an API response, storing them as records tagged
 * with user and company ids, and reading them back from those records.
 */
package app.zennera.convert

import app.expense.model.PayloadRecord
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ZenneraApi
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad

/**
 * Converts between [PayloadRecord] entities, [ZenneraApi] responses and
 * [ZenneraPayLoad] domain models.
 */
interface ZenneraPayloadMapper {

    fun fromApi(input: ZenneraApi?): List<ZenneraPayLoad>

    fun toEntities(payLoads: List<ZenneraPayLoad>, userId: String?, companyId: String?): List<PayloadRecord>

    fun toPayLoads(entities: List<PayloadRecord>): List<ZenneraPayLoad>
}
