package feature

import company2.CompanyRepository
import integration.data.Integration

/**
 * Answers whether documents can be sent for an integration: only when the user has a current company in it.
 */
class FeatureRepository(private val companyRepository: CompanyRepository) {

    fun isProductSendable(integration: Integration): Boolean = companyRepository.findCompany(integration) != null
}
