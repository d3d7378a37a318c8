package companystate

import app.company.strategy.CompanyStrategy
import app.connect.model.ConnectSession
import counter.CompaniesCountSubject

/**
 * Creates company add flow based on integration
 */
interface CompanyStateFlowFactory {
	/**
	 * The returned strategy depends on the session's appId.
	 */
	fun createStateFlow(connectSession: ConnectSession, companiesCountSubject: CompaniesCountSubject): CompanyStrategy
}
