/*
 * Builds and filters the option list for an expense type picker. buildOptions refills the shared
 * expenseTypes list, adds a placeholder and a pinned default, drops entries not valid at
 * validityDate, and sets visibleItemCount and possibly selectedCode. visibleCount and matchesCode
 * read those values afterwards. filterByName uses only the wrappers passed to it.
 */
package app.expense.picker

import com.torrinex.blue.domain.integration.expense.model.ExpenseType
import com.torrinex.blue.expense.R
import app.expense.type.ExpenseTypeUtils
import util.resources.ResourceProvider
import wrapper.ValueWrapper
import java.util.Date
import java.util.LinkedList
import java.util.Locale

class ExpenseTypePickerPresenter(
        private val resources: ResourceProvider,
        private val validityDate: Date?,
        private var selectedCode: String?,
        private val defaultCode: String?
) : ExpenseTypePicker {
    /**
     * Stays 0 until buildOptions first runs, then is 5 or 6.
     */
    private var visibleItemCount = 0
    /**
     * buildOptions returns this very list and clears it on its next call, so earlier results
     * change too.
     */
    private val expenseTypes: MutableList<ExpenseType> = LinkedList()
    override fun filterByName(groupedCurrencies: List<ValueWrapper<*>>?, query: String?): List<ValueWrapper<*>> {
        val filteredCurrencies: MutableList<ValueWrapper<*>> = ArrayList()
        if (groupedCurrencies != null && groupedCurrencies.isNotEmpty()) {
            for (valueWrapper in groupedCurrencies) {
                if (valueWrapper.isEnabled) {
                    val name = (valueWrapper.value as ExpenseType?)!!.name
                    // Case-insensitive substring test in the default locale; disabled wrappers are
                    // skipped, each value must be a non-null ExpenseType, and a null query throws.
                    if (name.uppercase(Locale.getDefault()).contains(query?.uppercase(Locale.getDefault())!!)) {
                        filteredCurrencies.add(valueWrapper)
                    }
                }
            }
        }
        return filteredCurrencies
    }

    override fun matchesCode(selected : ExpenseType?): Boolean {
        return selected != null && selectedCode != null && selectedCode == selected.code
    }

    override val visibleCount: Int
        get() = visibleItemCount

    /**
     * loadedTypes must be non-null. Example: 8 loaded types with no empty value get the
     * placeholder at index 5. A found default is put at index 0. If an entry at indices 1–5 shares
     * its code, that entry is removed and 5 items are visible, otherwise 6.
     */
    override fun buildOptions(loadedTypes : List<ExpenseType>?): MutableList<ExpenseType> {
        expenseTypes.clear()
        expenseTypes.addAll(loadedTypes!!)
        var hadEmptyValue = false
        val numItemsBiggerThanEmptyValue: Int
        var numberOfExpenseTypes = 5
        val defExpenseType: Int
        var removedCustomDefType = false
        for (expenseType in expenseTypes) {
            if (expenseType.isEmptyValue) {
                hadEmptyValue = true
                break
            }
        }
        if (!hadEmptyValue) {
            if (expenseTypes.size > 5) {
                expenseTypes.add(5, ExpenseType(resources.getString(R.string.torrinex_blue_spinner_nothing_chosen)))
            } else {
                expenseTypes.add(ExpenseType(resources.getString(R.string.torrinex_blue_spinner_nothing_chosen)))
            }
        }
        val customDefCurrency = ExpenseTypeUtils.findExpenseType(defaultCode, expenseTypes)
        if (customDefCurrency != null) {
            expenseTypes.add(0, customDefCurrency)
            defExpenseType = 1
        } else {
            defExpenseType = 0
        }
        if (defaultCode != null) {
            // Only indices 1 to 5 are searched for the duplicate, so a later copy stays.
            numItemsBiggerThanEmptyValue = if (expenseTypes.size > 5) 6 else expenseTypes.size
            val custExpenseIndex = numItemsBiggerThanEmptyValue
            run {
                var i = 1
                while (i < custExpenseIndex) {
                    if (defaultCode == expenseTypes[i].code) {
                        expenseTypes.removeAt(i)
                        removedCustomDefType = true
                        break
                    }
                    i += 1
                }
            }
        }
        val it: MutableIterator<ExpenseType> = expenseTypes.iterator()
        while (it.hasNext()) {
            // Runs after the inserts, so the placeholder and pinned default are checked too; a
            // null validityDate means now.
            if (!it.next().isValid(validityDate ?: Date())) {
                it.remove()
            }
        }
        // If the selection did not survive, selectedCode becomes "-1" and stops matching the old
        // code.
        if (ExpenseTypeUtils.findExpenseType(selectedCode, expenseTypes) == null) {
            selectedCode = "-1"
        }
        if (defExpenseType != 0 && !removedCustomDefType) {
            numberOfExpenseTypes = 6
        }
        visibleItemCount = numberOfExpenseTypes
        return expenseTypes
    }

}
