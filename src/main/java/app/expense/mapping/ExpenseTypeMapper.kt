/*
 * Declares the conversions for expense types between the domain model, owner-scoped stored records
 * and request or response bodies, and reads the type list out of an API container.
 */
package app.expense.mapping

import app.expense.model.ExpenseTypeRecord
import com.torrinex.blue.api.provider.blue.body.expense.ExpenseTypeBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ExpenseApi
import com.torrinex.blue.domain.integration.expense.model.ExpenseType

interface ExpenseTypeMapper {
    fun toTypeRecords(types: List<ExpenseType>, ownerUserId: String, ownerCompanyId: String): List<ExpenseTypeRecord>
    fun toTypeBody(type: ExpenseType?): ExpenseTypeBody?
    fun toTypes(records: List<ExpenseTypeRecord>): List<ExpenseType>
    fun toType(body: ExpenseTypeBody?): ExpenseType?
    fun fromApi(api: ExpenseApi?): List<ExpenseType>
}
