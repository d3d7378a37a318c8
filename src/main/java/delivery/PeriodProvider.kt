/*
 * Contract for a sequence number; PeriodCalculator supplies it by counting stored rows.
 */
package delivery

interface PeriodProvider {
    fun getSequenceNumber(): Int
}
