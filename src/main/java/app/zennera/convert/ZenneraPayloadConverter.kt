package app.zennera.convert

import app.expense.model.PayloadRecord
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ZenneraApi
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad
import customdata2.ZenneraCustomData

/**
 * Converts between [PayloadRecord] entities and [ZenneraPayLoad] domain models.
 */
interface ZenneraPayloadConverter {

    /**
     * Records whose first stored value is empty or has no id are dropped.
     */
    fun toPayLoads(entities: List<PayloadRecord>): List<ZenneraPayLoad>

    /**
     * userId and companyId are copied into every record. Either may be null.
     */
    fun toEntities(zenneraPayLoads: List<ZenneraPayLoad>, userId: String?, companyId: String?): List<PayloadRecord>

    /** Wraps the payloads read from a [ZenneraApi] response in [ZenneraCustomData]. */
    fun fromApi(input: ZenneraApi?): ZenneraCustomData
}
