/*
 * Declares one entry point for Severa custom data. It covers row conversions for cases, taxes and
 * products, builds sync data from an API response, and converts a whole custom data record to and
 * from JSON and the request body.
 */
package app.severa.mapping

import com.torrinex.blue.api.provider.blue.body.SeveraCustomDataBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomData
import app.expense.model.AmountRecord
import app.expense.model.CaseRecord
import app.expense.model.ProductRecord
import app.model.CaseItem
import app.model.Percentage
import app.model.ProductItem
import customdata2.SeverasCustomData as SeveraSyncData

/**
 * Maps Severa custom data between API, domain, and database layers.
 */
interface SeveraDataMapper {
    fun toCaseEntities(items: List<CaseItem>, userId: String?, companyId: String?): List<CaseRecord>
    fun toCaseModels(entities: List<CaseRecord>): List<CaseItem>
    fun toTaxEntities(items: List<Percentage>, userId: String?, companyId: String?): List<AmountRecord>
    fun toProductEntities(items: List<ProductItem>, userId: String?, companyId: String?): List<ProductRecord>
    fun toTaxModels(entities: List<AmountRecord>): List<Percentage>
    fun toProductModels(entities: List<ProductRecord>): List<ProductItem>
    /**
     * Returns a non-null sync object even when the API response is null.
     */
    fun toSyncData(api: SeveraApi?): SeveraSyncData
    /**
     * toJson and fromJson handle the stored JSON form, while toBody and fromBody handle the
     * request body form. All four pass null through as null.
     */
    fun toJson(data: SeveraCustomData?): String?
    fun toBody(data: SeveraCustomData?): SeveraCustomDataBody?
    fun fromJson(json: String?): SeveraCustomData?
    fun fromBody(body: SeveraCustomDataBody?): SeveraCustomData?
}
