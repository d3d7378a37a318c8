/*
 * Looks up an expense currency by guid.
 */
package app.expense2

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency

object CurrencyUtils {

    @JvmStatic
    fun findCurrencyByGuid(currencyGuid: String?, currencies: List<ExpenseCurrency>?): ExpenseCurrency? {
        // Returns the first list item with an equal guid; a null guid, a null list or no match
        // gives null.
        currencyGuid?.let { guid ->
            currencies?.let { list ->
                for (item in list) {
                    if (item.guid == guid) {
                        return item
                    }
                }
            }
        }
        return null
    }

}
