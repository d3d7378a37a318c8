/*
 * Gives each picker dialog or bottom sheet a fixed string tag, held in value. Every constant's
 * string differs from the others, so each value maps back to exactly one constant. Date, time,
 * type, currency, product, tax and payment pickers each have their own entry.
 */
package app.picker.tags

/**
 * Tags identifying picker dialogs and bottom sheets.
 */
enum class PickerTag(
    val value: String
) {
    DATE("DatePickerDialog"),

    START_DATE("StartDatePickerTag"),
    END_DATE("EndDatePickerTag"),

    INVOICE_DATE("InvoiceDatePickerDialog"),
    DUE_DATE("DueDatePickerDialog"),
    PAYMENT_DATE("PaymentDatePickerDialog"),

    START_TIME("StartTimePickerTag"),
    END_TIME("EndTimePickerTag"),

    DOCUMENT_TYPE("TypePickerDialog"),
    EXPENSE_TYPE("ExpenseTypeDialog"),
    EXPENSE_CURRENCY("ExpenseCurrencyDialog"),

    SEVERA_PRODUCT("SeveraProductBottomSheet"),
    SEVERA_TAX("PrileDexBottomSheet"),

    CURRENCY_SIMPLE("CurrencySimpleBottomSheet"),

    PAYMENT_TYPE("PaymentTypePickerDialog")
}
