/*
 * Swaps the arguments to get reverse natural order, and reversed returns AscendingOrder.
 */
package app.util.order

object DescendingOrder: Comparator<Comparable<Any>> {
	override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
	override fun reversed(): Comparator<Comparable<Any>> = AscendingOrder
}
