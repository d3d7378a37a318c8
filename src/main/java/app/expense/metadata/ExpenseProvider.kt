package app.expense.metadata

import app.document.DetailsFragment

/**
 * Creates the expense form of the company's country: Swedish and Finnish companies get their own
 * form, every other country (or none known) the main one.
 */
class ExpenseProvider {
    fun getMetadataFragment(country: String?): DetailsFragment<*, *, *> = when (country?.uppercase()) {
        "SE", "FI" -> app.expense.metadata2.ExpenseMetadataFragment()
        else -> expense.ExpenseMetadataFragment()
    }
}
