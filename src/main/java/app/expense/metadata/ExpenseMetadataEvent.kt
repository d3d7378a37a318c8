package app.expense.metadata

import java.util.Date

/**
 * What the expense form asks its fragment to do (handled by ExpenseMetadataObserver, kind 2).
 */
sealed class ExpenseMetadataEvent {

    /**
     * Open the expense type sheet.
     */
    object ShowExpenseTypes : ExpenseMetadataEvent()

    /**
     * Open the expense currency sheet.
     */
    object ShowExpenseCurrencies : ExpenseMetadataEvent()

    /**
     * Open the date picker on the expense date (sent by the smart-scan date box).
     */
    object ScanStatus : ExpenseMetadataEvent()

    /**
     * Show messageRes in a snackbar; -1 shows nothing.
     */
    class ShowMessage(@JvmField val messageRes: Int) : ExpenseMetadataEvent()

    /**
     * The date changed outside the picker (smart scan); the picker is moved to it.
     */
    class DateSelected(@JvmField val date: Date) : ExpenseMetadataEvent()
}
