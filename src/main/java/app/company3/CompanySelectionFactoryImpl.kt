/*
 * Builds each company selection by passing the company and observer straight to its constructor,
 * with no other state.
 */
package app.company3

import androidx.lifecycle.Observer
import com.torrinex.blue.domain.company.Company

class CompanySelectionFactoryImpl : CompanySelectionFactory {
    override fun create(company: Company, selectedCompanyObserver: Observer<String?>): CompanySelection {
        return CompanySelection(company, selectedCompanyObserver)
    }
}
