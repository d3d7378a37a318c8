/*
 * Declares product conversions. API products convert to items, body products convert to and from
 * domain products, and items convert to and from database records. The body and domain conversions
 * take and return nullable values.
 */
package app.severa.mapping

import com.torrinex.blue.api.provider.blue.body.SeveraCustomDataBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomProduct
import app.expense.model.ProductRecord
import app.model.ProductItem

/**
 * Maps Severa product data between API, domain, body and database layers.
 */
interface SeveraProductMapper {
    fun fromApiProducts(api: SeveraApi?): List<ProductItem>
    fun toDomainProduct(product: SeveraCustomDataBody.Product?): SeveraCustomProduct?
    fun toBodyProduct(product: SeveraCustomProduct?): SeveraCustomDataBody.Product?
    fun toProductEntities(items: List<ProductItem>, userId: String?, companyId: String?): List<ProductRecord>
    fun toProductModels(entities: List<ProductRecord>): List<ProductItem>
}
