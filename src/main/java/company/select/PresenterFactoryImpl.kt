package company.select

import app.auth4.GetRefreshTokenFromApiUseCase
import app.company.strategy.CompanyStrategy
import app.connect.model.ConnectSession
import app.crashreport.CrashReporter
import counter.CompaniesCountSubject
import integration.data.Integration
import util.resources.ResourceProvider

class PresenterFactoryImpl(
    private val resourceManager: ResourceProvider,
    private val refreshTokenUseCase: GetRefreshTokenFromApiUseCase,
    private val crashReporter: CrashReporter
) : PresenterFactory {

    override fun create(
        loginData: ConnectSession,
        companiesCountSubject: CompaniesCountSubject
    ): CompanyStrategy {
        // Galnolix sessions build the token from the Company and Connect user data, so no fetch is
        // needed. Every other appId fetches a refresh token through CompanySelectPresenter.
        return if (loginData.appId == Integration.GALNOLIX.id) {
            GalnolixPresenter(loginData, companiesCountSubject, resourceManager, crashReporter)
        } else {
            CompanySelectPresenter(
                loginData,
                companiesCountSubject,
                resourceManager,
                refreshTokenUseCase
            )
        }
    }
}
