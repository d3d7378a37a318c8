/*
 * Value type holding a currency code, with data-class equality by code.
 */
package currency2

data class Currency(val currencyCode: String)
