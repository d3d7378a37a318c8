/*
 * Converts products between API, body, database and domain models. API, item and database forms
 * carry price, currency and VAT. Body and domain products keep only guid, name and the
 * start-and-end-time flag. Each list method maps one for one in input order.
 */
package app.severa.mapping

import com.torrinex.blue.api.provider.blue.body.SeveraCustomDataBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomProduct
import app.expense.model.ProductRecord
import app.model.ProductItem

/**
 * Converts Severa products between API, body, database, and domain models.
 */
class SeveraProductMapperImpl : SeveraProductMapper {
    override fun fromApiProducts(api: SeveraApi?): List<ProductItem> {
        // A null api or a null products list gives an empty list.
        val apiProducts = api?.products ?: return arrayListOf()
        return apiProducts.map { product ->
            ProductItem(
                guid = product.guid,
                productName = product.name,
                useStartAndEndTime = product.useStartAndEndTime,
                price = product.price,
                currencyCode = product.currencyCode,
                vatPercentage = product.vatPercentage
            )
        }.toCollection(ArrayList())
    }

    /**
     * A null product maps to null in both directions. The flag is renamed between
     * isUseStartAndEndTime and useStartAndEndTime.
     */
    override fun toDomainProduct(product: SeveraCustomDataBody.Product?): SeveraCustomProduct? {
        return product?.let {
            SeveraCustomProduct(
                guid = it.guid,
                name = it.name,
                useStartAndEndTime = it.isUseStartAndEndTime
            )
        }
    }

    override fun toBodyProduct(product: SeveraCustomProduct?): SeveraCustomDataBody.Product? {
        return product?.let {
            SeveraCustomDataBody.Product(
                guid = it.guid,
                name = it.name,
                isUseStartAndEndTime = it.useStartAndEndTime
            )
        }
    }

    override fun toProductEntities(
        items: List<ProductItem>,
        userId: String?,
        companyId: String?
    ): List<ProductRecord> {
        // A null price or VAT is stored as 0.0. Reading the record back through toProductModels
        // therefore gives 0.0, not null.
        return items.map { item ->
            ProductRecord(
                userId = userId,
                companyId = companyId,
                guid = item.guid,
                productName = item.productName,
                // Booleans are stored as 1/0.
                useStartAndEndTime = if (item.useStartAndEndTime) 1 else 0,
                price = item.price ?: 0.0,
                currencyCode = item.currencyCode,
                vatPercentage = item.vatPercentage ?: 0.0
            )
        }
    }

    /**
     * Only a stored flag of exactly 1 reads back as true. Any other number gives false.
     */
    override fun toProductModels(entities: List<ProductRecord>): List<ProductItem> {
        return entities.map { entity ->
            ProductItem(
                guid = entity.guid,
                productName = entity.productName,
                useStartAndEndTime = entity.useStartAndEndTime == 1,
                price = entity.price,
                currencyCode = entity.currencyCode,
                vatPercentage = entity.vatPercentage
            )
        }
    }
}
