/*
 * Builds the currency list for a picker and tracks which currency is selected. prepareItems copies
 * the input into its own list, inserts a nothing-chosen placeholder, moves the preferred currency
 * to the front and sets selectedIndex. isSelected then compares against selectedGuid, which
 * prepareItems may reset. filterByQuery works on separately wrapped lists and does not touch this
 * state.
 */
package currency4

import app.expense2.CurrencyUtils
import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency
import com.torrinex.blue.expense.R
import util.resources.ResourceProvider
import wrapper.ValueWrapper
import java.util.LinkedList
import java.util.Locale

class CurrencySelectorImpl(val context: ResourceProvider, var selectedGuid: String?, private val preferredGuid: String?) : CurrencySelector {
	private val currencies: MutableList<ExpenseCurrency> = LinkedList()

	override var selectedIndex: Int = 0
		private set

	override fun filterByQuery(list: List<ValueWrapper<*>>?, query: String): MutableList<ValueWrapper<*>> {
		val results: MutableList<ValueWrapper<*>> = ArrayList()
		if (list != null && list.isNotEmpty()) {
			for (valueWrapper in list) {
				if (valueWrapper.isEnabled()) {
					val currency: ExpenseCurrency = valueWrapper.getValue() as ExpenseCurrency
					val queryInUppercase: String = query.uppercase(Locale.ROOT)
					// Disabled wrappers are skipped. An empty query matches every enabled item,
					// since any string contains the empty string.
					if (currency.currencyCode.uppercase(Locale.ROOT).contains(queryInUppercase) || (currency.countryName.uppercase(Locale.getDefault()).contains(queryInUppercase))) {
						results.add(valueWrapper)
					}
				}
			}
		}
		return results
	}

	override fun prepareItems(list: MutableList<ExpenseCurrency>): MutableList<ExpenseCurrency> {
		this.currencies.clear()
		this.currencies.addAll(list)

		var anyNothingChosen: Boolean = this.currencies.any { it.isEmptyValue }

		// The placeholder goes at index 5 when there are more than five items, otherwise at the
		// end. For example, 3 currencies put it at index 3, and 8 put it at index 5.
		if (!anyNothingChosen) {
			if (this.currencies.size > 5) {
				this.currencies.add(5, ExpenseCurrency(this.context.getString(R.string.torrinex_blue_spinner_nothing_chosen)))
			} else {
				this.currencies.add(this.currencies.size, ExpenseCurrency(this.context.getString(R.string.torrinex_blue_spinner_nothing_chosen)))
			}
		}

		val expenseCurrency: ExpenseCurrency? = CurrencyUtils.findCurrencyByGuid(this.preferredGuid, this.currencies)

		var shouldRemovePreferredFromList: Boolean = false

		if (expenseCurrency != null) {
			val maxIndex: Int = if (this.currencies.size > 5) 5 else this.currencies.size
			// Only the first five positions are searched. A preferred currency found there is
			// removed so that re-adding it at index 0 does not duplicate it. If it lies further
			// down, nothing is removed before the front insertion.
			val preferedElementIndex: Int = (0 until maxIndex).firstOrNull { expenseCurrency.guid == this.currencies[it].guid } ?: -1

			if (preferedElementIndex != -1) {
				this.currencies.removeAt(preferedElementIndex)
				shouldRemovePreferredFromList = true
			}

		}

		val sampleElement: ExpenseCurrency? = expenseCurrency

		var addingViaGuid: Boolean = false

		if (sampleElement != null) {
			this.currencies.add(0, sampleElement)
			addingViaGuid = true
		}

		// This check runs after reordering, so the lookup also sees the placeholder and the
		// prepended preferred entry.
		if (CurrencyUtils.findCurrencyByGuid(this.selectedGuid, this.currencies) == null) {
			this.selectedGuid = "-1"
		}

		// The value is 6 only when the preferred currency was prepended without first being
		// removed from the top five, so the list grew by one at the front. Otherwise it is 5.
		this.selectedIndex = if (addingViaGuid && !shouldRemovePreferredFromList) 6 else 5
		return this.currencies
	}

	override fun isSelected(expenseCurrency: ExpenseCurrency?): Boolean {
		return expenseCurrency != null && this.selectedGuid != null && this.selectedGuid == expenseCurrency.guid
	}
}
