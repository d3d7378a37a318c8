/*
 * Orders CurrencyIso4217 items by currency code, case-sensitively; other element types throw
 * ClassCastException.
 */
package app.data.repository

import com.torrinex.blue.domain.currency.model.CurrencyIso4217

import java.util.Comparator

class CurrencyCodeComparator<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    return compareValues((first as CurrencyIso4217).currencyCode, (second as CurrencyIso4217).currencyCode)
  }
}
