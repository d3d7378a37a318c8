/*
 * Creates company selection items from a company and a selected-company observer.
 */
package app.company3

import androidx.lifecycle.Observer
import com.torrinex.blue.domain.company.Company

interface CompanySelectionFactory {
    fun create(company: Company, selectedCompanyObserver: Observer<String?>): CompanySelection
}
