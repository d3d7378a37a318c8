/*
 * Passes row conversions for cases, products and taxes unchanged to the three injected mappers. It
 * builds sync data by having each mapper read the same API response. Whole custom data records go
 * to and from JSON through JsonParser, and to and from the request body by combining the product
 * and case mappers. toBody rewrites dates and VAT on the object it receives before building the
 * body, so any later use of that object, such as toJson, sees the adjusted values.
 */
package app.severa.mapping

import com.torrinex.blue.api.provider.blue.body.SeveraCustomDataBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomData
import com.torrinex.blue.parser.json.TypeTokenKey
import app.expense.model.AmountRecord
import app.expense.model.CaseRecord
import app.expense.model.ProductRecord
import app.json.JsonParser
import app.model.CaseItem
import app.model.Percentage
import app.model.ProductItem
import customdata2.SeverasCustomData as SeveraSyncData

/**
 * Delegates Severa data mapping to focused case, product, and tax mappers.
 */
class SeveraDataMapperImpl(
    private val caseMapper: EvriLinMapper,
    private val productMapper: SeveraProductMapper,
    private val taxMapper: PrileDexMapper,
    private val jsonMapper: JsonParser
) : SeveraDataMapper {
    override fun toCaseEntities(
        items: List<CaseItem>,
        userId: String?,
        companyId: String?
    ): List<CaseRecord> {
        return caseMapper.toCaseEntities(items, userId, companyId)
    }

    override fun toCaseModels(entities: List<CaseRecord>): List<CaseItem> {
        return caseMapper.toCaseModels(entities)
    }

    override fun toTaxEntities(
        items: List<Percentage>,
        userId: String?,
        companyId: String?
    ): List<AmountRecord> {
        return taxMapper.toTaxEntities(items, userId, companyId)
    }

    override fun toProductEntities(
        items: List<ProductItem>,
        userId: String?,
        companyId: String?
    ): List<ProductRecord> {
        return productMapper.toProductEntities(items, userId, companyId)
    }

    override fun toTaxModels(entities: List<AmountRecord>): List<Percentage> {
        return taxMapper.toTaxModels(entities)
    }

    override fun toProductModels(entities: List<ProductRecord>): List<ProductItem> {
        return productMapper.toProductModels(entities)
    }

    /**
     * With the mappers shown, a null api yields sync data with three empty lists.
     */
    override fun toSyncData(api: SeveraApi?): SeveraSyncData {
        return SeveraSyncData(
            cases = caseMapper.fromApiCases(api),
            products = productMapper.fromApiProducts(api),
            taxes = taxMapper.fromApiTaxes(api)
        )
    }

    /**
     * Null data gives null rather than serialized JSON.
     */
    override fun toJson(data: SeveraCustomData?): String? {
        return data?.let { jsonMapper.toJson(it) }
    }

    override fun toBody(data: SeveraCustomData?): SeveraCustomDataBody? {
        data ?: return null

        // This changes the caller's object. With no product, the end date is cleared and VAT is
        // set to 0.0, whatever they were before. With a product that uses start and end time but
        // has no end date, the end date is copied from the start date, so both are equal.
        if (data.product == null) {
            data.endDateUtc = null
            data.vatPercentage = 0.0
        } else if (data.endDateUtc == null && data.product?.useStartAndEndTime == true) {
            data.endDateUtc = data.startDateUtc
        }

        return SeveraCustomDataBody(
            startDateUtc = data.startDateUtc,
            endDateUtc = data.endDateUtc,
            product = productMapper.toBodyProduct(data.product),
            evriLin = caseMapper.toBodyCase(data.evriLin),
            vatPercentage = data.vatPercentage
        )
    }

    override fun fromJson(json: String?): SeveraCustomData? {
        return json?.let {
            // The parsed result is cast to SeveraCustomData?, so a null parse gives null.
            jsonMapper.fromJsonByKey(
                it,
                TypeTokenKey.SEVERA_CUSTOM_DATA_TOKEN_KEY
            ) as SeveraCustomData?
        }
    }

    /**
     * Values are copied as they are. None of the date or VAT adjustments from toBody are applied
     * here.
     */
    override fun fromBody(body: SeveraCustomDataBody?): SeveraCustomData? {
        return body?.let {
            SeveraCustomData(
                startDateUtc = it.startDateUtc,
                endDateUtc = it.endDateUtc,
                product = productMapper.toDomainProduct(it.product),
                evriLin = caseMapper.toDomainCase(it.evriLin),
                vatPercentage = it.vatPercentage
            )
        }
    }
}
