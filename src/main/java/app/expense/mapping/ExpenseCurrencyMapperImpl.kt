/*
 * Implements the currency conversions by copying four currency fields between the domain, record
 * and body shapes: country name, code, usage count and guid. Reading stored records back also
 * reorders them: toCurrencies returns a ranked head of up to five currencies followed by the full
 * list in a second order, so the result holds duplicates.
 */
package app.expense.mapping

import app.callbacks.Comparators
import app.expense.model.CurrencyRecord
import com.torrinex.blue.api.provider.blue.body.expense.ExpenseCurrencyBody
import com.torrinex.blue.api.provider.blue.responses.containers.customdata.ExpenseApi
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import sorting.SortOrder

class ExpenseCurrencyMapperImpl : ExpenseCurrencyMapper {
    /**
     * Every record gets the same owner ids, and an empty input gives an empty list.
     */
    override fun toCurrencyRecords(currencies: List<ExpenseCurrency>, ownerUserId: String, ownerCompanyId: String): List<CurrencyRecord> =
        currencies.map { CurrencyRecord(ownerUserId, ownerCompanyId, it.countryName, it.currencyCode, it.timesUsed, it.guid) }

    override fun toCurrencyBody(currency: ExpenseCurrency?): ExpenseCurrencyBody? =
        currency?.takeIf { !it.isEmptyValue }?.let {
            ExpenseCurrencyBody(it.countryName, it.currencyCode, it.timesUsed, it.guid)
        }

    /**
     * A null api or a null currency list both give an empty list.
     */
    override fun fromApi(api: ExpenseApi?): List<ExpenseCurrency> = api?.currencies?.map { toCurrency(it)!! } ?: ArrayList()

    override fun toCurrency(body: ExpenseCurrencyBody?): ExpenseCurrency? = body?.let {
        ExpenseCurrency(it.countryName, it.currencyCode, it.timesUsed, it.guid)
    }

    // At most five currencies in the first order, followed by all currencies in the second order.
    override fun toCurrencies(records: List<CurrencyRecord>): List<ExpenseCurrency> {
        val domainCurrencies = records.map { ExpenseCurrency(it.countryName, it.currencyCode, it.timesUsed, it.guid) }
        var popularCurrencies = domainCurrencies.sortedWith(Comparators.popularCurrencyOrder)
        // Example: eight records give a head of five plus all eight in the second order, thirteen
        // entries in total.
        if (popularCurrencies.size > 5) {
            popularCurrencies = popularCurrencies.subList(0, 5)
        }
        val phoneCurrencies = domainCurrencies.sortedWith(SortOrder.currencyOrder)
        return ArrayList<ExpenseCurrency>().apply {
            addAll(popularCurrencies)
            addAll(phoneCurrencies)
        }
    }
}
