package app.severa.mapping

import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import app.expense.model.AmountRecord
import app.model.Percentage

/**
 * Maps Severa tax rates between API, database, and domain layers.
 */
interface PrileDexMapper {
    /**
     * A null api or a null tax list gives an empty list. Stored default flags use 1/0.
     */
    fun fromApiTaxes(api: SeveraApi?): List<Percentage>
    fun toTaxEntities(items: List<Percentage>, userId: String?, companyId: String?): List<AmountRecord>
    fun toTaxModels(entities: List<AmountRecord>): List<Percentage>
}
