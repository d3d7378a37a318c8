/*
 * Contract for an expense type picker: filter wrapped types by name, check the selected code, and
 * build options with a visible count.
 */
package app.expense.picker

import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import wrapper.ValueWrapper

interface ExpenseTypePicker {
    fun filterByName(groupedCurrencies: List<ValueWrapper<*>>?, query: String?): List<ValueWrapper<*>>
    fun matchesCode(selected: ExpenseType?): Boolean
    val visibleCount: Int
    fun buildOptions(loadedTypes: List<ExpenseType>?): MutableList<ExpenseType>
}
