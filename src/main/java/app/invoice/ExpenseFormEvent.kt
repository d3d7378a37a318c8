/*
 * Names every expense form event in one sealed set, so a when expression can cover each case. The
 * type and payment method choices travel as Int codes, and the due, invoice and payment dates
 * travel as Dates.
 */
package app.invoice

import java.util.Date

sealed class ExpenseFormEvent {
    object ShowTypePicker : ExpenseFormEvent()
    data class TypeClick(val currentType: Int) : ExpenseFormEvent()
    object OpenDatePicker : ExpenseFormEvent()
    object ClearDates : ExpenseFormEvent()
    object DismissDialog : ExpenseFormEvent()
    data class DueDateUpdate(val dueDate: Date) : ExpenseFormEvent()
    data class InvoiceDateUpdate(val invoiceDate: Date) : ExpenseFormEvent()
    data class PaymentDateUpdate(val paymentDate: Date) : ExpenseFormEvent()
    object ShowPaymentMethodPicker : ExpenseFormEvent()
    data class PaymentMethodClick(val currentPaymentMethod: Int) : ExpenseFormEvent()
}
