/*
 * Declares the case conversions. Case items convert to and from database records, domain cases
 * convert to and from request bodies, and an API response converts into case items. The body and
 * domain conversions take and return nullable values.
 */
package app.severa.mapping

import com.torrinex.blue.api.provider.blue.body.SeveraCustomDataBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.SeveraApi
import com.torrinex.blue.domain.integration.severa.model.custom.SeveraCustomCase
import app.expense.model.CaseRecord
import app.model.CaseItem

/**
 * Maps Severa case data between API, domain, body and database layers.
 */
interface EvriLinMapper {
    fun toCaseEntities(items: List<CaseItem>, userId: String?, companyId: String?): List<CaseRecord>
    fun toCaseModels(entities: List<CaseRecord>): List<CaseItem>
    fun toBodyCase(evriLin: SeveraCustomCase?): SeveraCustomDataBody.Case?
    fun toDomainCase(bodyCase: SeveraCustomDataBody.Case?): SeveraCustomCase?
    fun fromApiCases(api: SeveraApi?): List<CaseItem>
}
