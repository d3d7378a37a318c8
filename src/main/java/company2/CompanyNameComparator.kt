/*
 * Orders companies by display name, ignoring case: both names are uppercased with Locale.ROOT, so
 * the order does not depend on device language.
 */
package company2

import com.torrinex.blue.domain.company.Company
import java.util.Comparator
import java.util.Locale

class CompanyNameComparator : Comparator<Company> {

    override fun compare(company: Company, otherCompany: Company): Int {
        val firstString = company.companyDisplayName.uppercase(Locale.ROOT)
        val secondString = otherCompany.companyDisplayName.uppercase(Locale.ROOT)
        return compareValues(firstString, secondString)
    }
}
