/*
 * Declares currency filtering by query, preparation of the displayed list with its derived index,
 * and a check for the selected currency.
 */
package currency4

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import wrapper.ValueWrapper

interface CurrencySelector {
	val selectedIndex: Int

	fun filterByQuery(list: List<ValueWrapper<*>>?, query: String): MutableList<ValueWrapper<*>>

	fun prepareItems(list: MutableList<ExpenseCurrency>): MutableList<ExpenseCurrency>

	fun isSelected(currency: ExpenseCurrency?): Boolean
}
