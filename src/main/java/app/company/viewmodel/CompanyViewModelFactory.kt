/*
 * Builds a CompanyViewModel from a company and its strategy.
 */
package app.company.viewmodel

import app.company.strategy.CompanyStrategy
import com.torrinex.blue.domain.company.Company

interface CompanyViewModelFactory {

    fun create(company: Company, companyStrategy: CompanyStrategy): CompanyViewModel
}
