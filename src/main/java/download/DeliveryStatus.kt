/*
 * Delivery statuses, each with a fixed integer code; the codes have gaps, so match them by value,
 * not by ordinal.
 */
package download

enum class DeliveryStatus(val value: Int) {
    PENDING(value = 0),
    SENT(value = 1),
    DECLINED(value = 2),
    ACCEPTED(value = 3),
    PAID(value = 6),
    VIEWED(value = 7),
    DISPUTED(value = 92),
    ERROR(value = 99),
    RESERVED(value = 1000),
    CONFIRMED_DELIVERY(value = 1001)
}
