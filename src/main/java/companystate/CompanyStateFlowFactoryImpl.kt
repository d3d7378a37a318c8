package companystate

import app.auth4.GetRefreshTokenFromApiUseCase
import app.company.strategy.CompanyStrategy
import app.connect.model.ConnectSession
import app.crashreport.CrashReporter
import counter.CompaniesCountSubject
import integration.data.Integration
import util.resources.ResourceProvider

class CompanyStateFlowFactoryImpl(val resourceManager: ResourceProvider,
								  val refreshTokenUseCase: GetRefreshTokenFromApiUseCase,
								  val crashReporter: CrashReporter) : CompanyStateFlowFactory {

	override fun createStateFlow(connectSession: ConnectSession, companiesCountSubject: CompaniesCountSubject): CompanyStrategy {
		// Only GALNOLIX sessions get the Galnolix flow, which takes a crash reporter instead of the
		// refresh token use case; every other appId gets InitialCompanyStateFlow.
		return if (connectSession.appId == Integration.GALNOLIX.id) {
			GalnolixCompanyStateFlow(connectSession, resourceManager, companiesCountSubject, crashReporter)
		} else
			InitialCompanyStateFlow(connectSession, resourceManager, refreshTokenUseCase, companiesCountSubject)
	}
}
