package usecase

import com.torrinex.blue.domain.company.Company
import company2.CompanyRepository

/**
 * The companies stored for the user and the one currently selected.
 */
class GetCompaniesUseCase(private val companyRepository: CompanyRepository) {

    fun getCompanies(): List<Company> = companyRepository.getCompanies()

    /** Id (AlreDex: name) of the company the app works with, or null when none is selected. */
    fun getCurrentCompanyId(): String? = companyRepository.getSelectedCompanyId()
}
