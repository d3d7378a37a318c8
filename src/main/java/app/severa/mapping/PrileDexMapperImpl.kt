/*
 * Converts tax rates between API, database and domain models, mapping each rate one for one in
 * input order.
 */
package app.severa.mapping

import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import app.expense.model.AmountRecord
import app.model.Percentage

/**
 * Converts Severa tax rates between API, database, and domain models.
 */
class PrileDexMapperImpl : PrileDexMapper {
    override fun fromApiTaxes(api: SeveraApi?): List<Percentage> {
        // A null api or a null taxes list gives an empty list.
        val apiTaxes = api?.taxes ?: return arrayListOf()
        return apiTaxes.map { tax ->
            Percentage(
                isDefault = tax.isDefault,
                value = tax.percentage
            )
        }.toCollection(ArrayList())
    }

    override fun toTaxEntities(
        items: List<Percentage>,
        userId: String?,
        companyId: String?
    ): List<AmountRecord> {
        return items.map { item ->
            AmountRecord(
                userId = userId,
                companyId = companyId,
                // Booleans are stored as 1/0.
                isDefault = if (item.isDefault) 1 else 0,
                percentage = item.value
            )
        }
    }

    /**
     * Only a stored value of exactly 1 reads back as default. A 0 or any other number reads as
     * false, so non-default is the result for anything but 1.
     */
    override fun toTaxModels(entities: List<AmountRecord>): List<Percentage> {
        return entities.map { entity ->
            Percentage(
                isDefault = entity.isDefault == 1,
                value = entity.percentage
            )
        }
    }
}
