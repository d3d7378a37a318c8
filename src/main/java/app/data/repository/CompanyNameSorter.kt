/*
 * Sorts Company items by display name uppercased with Locale.ROOT, so "acme" and "ACME" compare
 * equal; other element types throw ClassCastException.
 */
package app.data.repository

import com.torrinex.blue.domain.company.Company

import java.util.Comparator
import java.util.Locale

class CompanyNameSorter<T> : Comparator<T> {
  override fun compare(first: T, second: T): Int {
    return compareValues((first as Company).companyDisplayName.uppercase(Locale.ROOT),
        (second as Company).companyDisplayName.uppercase(
            Locale.ROOT
        )
    )
  }
}
