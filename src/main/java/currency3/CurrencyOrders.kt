/*
 * Four orderings of the same five currency codes, each led by a different code, exposed to Java as
 * static fields.
 */
package currency3

object CurrencyOrders {
    @JvmField
    val sekFirst = arrayOf("SEK", "NOK", "DKK", "EUR", "USD")
    @JvmField
    val nokFirst = arrayOf("NOK", "SEK", "DKK", "EUR", "USD")
    @JvmField
    val dkkFirst = arrayOf("DKK", "SEK", "NOK", "EUR", "USD")
    @JvmField
    val eurFirst = arrayOf("EUR", "SEK", "NOK", "DKK", "USD")
}
