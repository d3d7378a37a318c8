/*
 * Payment screen events; a click carries the current payment method value.
 */
package app.payment.ui

sealed class PaymentTypeEvent {
    data class PaymentMethodClick(val currentPaymentMethod: Int) : PaymentTypeEvent()
}
