package usecase

import app.server.settings.ServerSettingsStore
import app.session.CompanyIdentificationSaver
import company2.CompanyRepository

/**
 * Removes companies from this device, with their tokens, and switches to another company when
 * the current one was among them.
 */
class RemoveCompanyUseCase(
    private val companyRepository: CompanyRepository,
    private val tokenStore: ServerSettingsStore,
    private val companyIdentificationSaver: CompanyIdentificationSaver
) {

    fun removeCompanies(companyIds: List<String>) {
        companyRepository.removeCompanies(companyIds)
        tokenStore.saveServerNames(companyIds)
    }

    fun switchCompany(companyId: String) {
        companyIdentificationSaver.saveCompanyIdentification(companyId)
    }
}
