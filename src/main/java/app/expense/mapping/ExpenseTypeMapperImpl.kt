/*
 * Implements the type conversions by copying name, code, validity dates and usage count between
 * the domain, record and body shapes. Reading stored records back builds a ranked head of up to
 * five types, followed by every type in a second order.
 */
package app.expense.mapping

import app.callbacks.Comparators
import app.expense.model.ExpenseTypeRecord
import com.torrinex.blue.api.provider.blue.body.expense.ExpenseTypeBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ExpenseApi
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import sorting.SortOrder

class ExpenseTypeMapperImpl : ExpenseTypeMapper {
    override fun toTypeRecords(types: List<ExpenseType>, ownerUserId: String, ownerCompanyId: String): List<ExpenseTypeRecord> =
        types.map { ExpenseTypeRecord(ownerUserId, ownerCompanyId, it.name, it.code, it.validUntil, it.timesUsed, it.validFrom) }

    override fun toTypeBody(type: ExpenseType?): ExpenseTypeBody? =
        type?.takeIf { !it.isEmptyValue }?.let {
            ExpenseTypeBody(it.name, it.code, it.validFrom, it.validUntil, it.timesUsed)
        }

    // At most five types in the first order, followed by all types in the second order.
    override fun toTypes(records: List<ExpenseTypeRecord>): List<ExpenseType> {
        val domainTypes = records.map { ExpenseType(it.name, it.code, it.validFrom, it.validUntil, it.timesUsed) }
        var popularTypes = domainTypes.sortedWith(SortOrder.typeOrder)
        if (popularTypes.size > 5) {
            popularTypes = popularTypes.subList(0, 5)
        }
        // Types in the head appear again here, so any non-empty input gives a result longer than
        // itself.
        val phoneTypes = domainTypes.sortedWith(Comparators.typeListOrder)
        return ArrayList<ExpenseType>().apply {
            addAll(popularTypes)
            addAll(phoneTypes)
        }
    }

    override fun toType(body: ExpenseTypeBody?): ExpenseType? =
        body?.let { ExpenseType(it.name, it.code, it.validFrom, it.validUntil, it.timesUsed) }

    /**
     * Null entries are skipped, and a null api or a null list gives an empty list.
     */
    override fun fromApi(api: ExpenseApi?): List<ExpenseType> = api?.expenseTypes?.mapNotNull { toType(it) } ?: ArrayList()
}
