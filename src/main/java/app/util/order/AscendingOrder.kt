/*
 * Orders comparables by natural order, and reversed returns DescendingOrder itself.
 */
package app.util.order

object AscendingOrder: Comparator<Comparable<Any>> {
	override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
	override fun reversed(): Comparator<Comparable<Any>> = DescendingOrder
}
