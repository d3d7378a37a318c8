/*
 * Implements the custom-data conversions by handing each half of a draft to the type mapper and
 * the currency mapper, and JSON work to the injected parser. Record lists pass straight through to
 * the matching mapper. Bodies and drafts are built from one type part and one currency part.
 */
package app.expense.mapping

import app.expense.model.CurrencyRecord
import app.expense.model.ExpenseTypeRecord
import app.json.JsonParser
import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCustomDataBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ExpenseApi
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import customdata2.ExpensesCustomData
import expense.draft.ExpenseDraft

class ExpenseCustomDataMapperImpl(
    private val typeMapper: ExpenseTypeMapper,
    private val currencyMapper: ExpenseCurrencyMapper,
    private val serializer: JsonParser
) : ExpenseCustomDataMapper {

    override fun toTypeRecords(types: List<ExpenseType>, ownerUserId: String, ownerCompanyId: String): List<ExpenseTypeRecord> =
        typeMapper.toTypeRecords(types, ownerUserId, ownerCompanyId)

    override fun toCurrencyRecords(currencies: List<ExpenseCurrency>, ownerUserId: String, ownerCompanyId: String): List<CurrencyRecord> =
        currencyMapper.toCurrencyRecords(currencies, ownerUserId, ownerCompanyId)

    /**
     * A null string gives null without calling the parser.
     */
    override fun parseCustomData(json: String?): ExpenseDraft? =
        json?.let { serializer.fromJson(it, ExpenseDraft::class.java) }

    override fun toCustomDataBody(draft: ExpenseDraft?): ExpenseCustomDataBody? {
        return draft?.let {
            // A body is only built when the currency or the type holds a value.
            if (it.expenseCurrency?.isEmptyValue == false || it.expenseType?.isEmptyValue == false) {
                // Example: an empty type with a set currency gives a body whose type part is null,
                // because toTypeBody drops empty values.
                ExpenseCustomDataBody(
                    typeMapper.toTypeBody(it.expenseType),
                    currencyMapper.toCurrencyBody(it.expenseCurrency)
                )
            } else {
                null
            }
        }
    }

    override fun toJson(draft: ExpenseDraft?): String? = draft?.let { serializer.toJson(it) }

    /**
     * A null api still yields a container, and it holds two empty lists.
     */
    override fun fromApi(api: ExpenseApi?): ExpensesCustomData =
        ExpensesCustomData(typeMapper.fromApi(api), currencyMapper.fromApi(api))

    override fun toCustomData(body: ExpenseCustomDataBody?): ExpenseDraft? {
        return body?.let {
            // Either part of the draft is null when the matching body part is null.
            ExpenseDraft(typeMapper.toType(it.expenseType), currencyMapper.toCurrency(it.currency))
        }
    }
}
