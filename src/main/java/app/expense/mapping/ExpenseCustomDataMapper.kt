/*
 * Declares the conversions for expense custom data: JSON text, request and response bodies, and
 * the API container. The data is a draft holding one type and one currency, and owner-scoped
 * record lists for types and currencies are built from it.
 */
package app.expense.mapping

import app.expense.model.CurrencyRecord
import app.expense.model.ExpenseTypeRecord
import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCustomDataBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ExpenseApi
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import customdata2.ExpensesCustomData
import expense.draft.ExpenseDraft

interface ExpenseCustomDataMapper {
    fun toTypeRecords(types: List<ExpenseType>, ownerUserId: String, ownerCompanyId: String): List<ExpenseTypeRecord>
    fun toCurrencyRecords(currencies: List<ExpenseCurrency>, ownerUserId: String, ownerCompanyId: String): List<CurrencyRecord>
    /**
     * parseCustomData and toJson form the JSON round trip for one draft, and each takes a nullable
     * argument.
     */
    fun parseCustomData(json: String?): ExpenseDraft?
    fun toCustomDataBody(draft: ExpenseDraft?): ExpenseCustomDataBody?
    fun toJson(draft: ExpenseDraft?): String?
    fun fromApi(api: ExpenseApi?): ExpensesCustomData
    fun toCustomData(body: ExpenseCustomDataBody?): ExpenseDraft?
}
