/*
 * Passes conversions between records and payloads straight to the mapper; only fromApi adds a
 * step, wrapping the mapper's payload list from an API response in ZenneraCustomData.
 */
package app.zennera.convert

import app.expense.model.PayloadRecord
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ZenneraApi
import com.torrinex.blue.domain.integration.zennera.model.ZenneraPayLoad
import customdata2.ZenneraCustomData

/** [ZenneraPayloadConverter] that delegates to a [ZenneraPayloadMapper]. */
class ZenneraPayloadConverterAdapter(
    private val delegate: ZenneraPayloadMapper
) : ZenneraPayloadConverter {

    override fun toPayLoads(entities: List<PayloadRecord>): List<ZenneraPayLoad> =
        delegate.toPayLoads(entities)

    /**
     * User and company ids pass through unchanged, including null.
     */
    override fun toEntities(zenneraPayLoads: List<ZenneraPayLoad>, userId: String?, companyId: String?): List<PayloadRecord> =
        delegate.toEntities(zenneraPayLoads, userId, companyId)

    override fun fromApi(input: ZenneraApi?): ZenneraCustomData =
        ZenneraCustomData(delegate.fromApi(input))
}
