/*
 * Runs the same company state machine, but builds the LoginSession synchronously from the
 * company's token and the session's Connect user data, with no API call. If either value is
 * missing, the error is recorded with the crash reporter and turned into a message for
 * getCompanyName. The state then moves to NOT_USABLE. Otherwise the session is stored and the
 * state becomes ADDED.
 */
package company.select

import app.company.strategy.BaseCompanyStrategy
import app.connect.model.ConnectSession
import app.crashreport.CrashReporter
import com.torrinex.blue.domain.app.error.InternalAppError
import com.torrinex.blue.domain.app.error.InternalAppException
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import company2.LoginSession
import counter.CompaniesCountSubject
import errors.ErrorMapper.map as mapActionError
import util.resources.ResourceProvider

open class GalnolixPresenter(
    loginData: ConnectSession,
    companiesCountSubject: CompaniesCountSubject,
    private val resourceManager: ResourceProvider,
    private val crashReporter: CrashReporter
) : BaseCompanyStrategy(loginData, companiesCountSubject) {

    private var errorMessage: String = ""

    override fun getCompanyName(): String = errorMessage

    override fun handleCompany(company: Company) {
        val newState = nextState(company.state)
        if (isStateChanged(newState)) {
            setState(newState)

            if (state == CompanyState.IN_PROGRESS) {
                val connectUserData = loginData.connectUserData
                val companyToken = company.companyToken
                // User data is checked first, so when both values are null only the user-data
                // error is reported.
                if (connectUserData == null) {
                    showError(InternalAppException(InternalAppError.CONNECT_LOGIN_SELECT_COMPANY_CONNECT_USER_DATA_NULL))
                } else if (companyToken == null) {
                    showError(InternalAppException(InternalAppError.CONNECT_LOGIN_SELECT_COMPANY_TOKEN_NULL))
                } else {
                    val companyId = company.companyId
                    // The fourth argument is left null; only the company token and the two Connect
                    // tokens fill the session.
                    val loginSession = LoginSession(
                        companyToken,
                        connectUserData.idToken,
                        connectUserData.accessToken,
                        null
                    )

                    // The id returned by updateCompanyId is the key the token is stored under.
                    val newCompanyStoreId = loginData.updateCompanyId(companyId, loginSession)
                    loginData.putCompanyToken(newCompanyStoreId, loginSession)
                    setState(nextState(CompanyState.IN_PROGRESS_SUCCESS))
                }
            }
        }
    }

    /**
     * Same table as CompanySelectPresenter; open so a subclass can change the transitions.
     */
    open fun nextState(currentState: CompanyState): CompanyState = when (currentState) {
        CompanyState.NEW -> CompanyState.IN_PROGRESS
        CompanyState.IN_PROGRESS -> CompanyState.IN_PROGRESS
        CompanyState.IN_PROGRESS_SUCCESS -> CompanyState.ADDED
        CompanyState.IN_PROGRESS_ERROR -> CompanyState.NOT_USABLE
        CompanyState.ADDED -> CompanyState.ADDED_UNSELECTED
        CompanyState.ADDED_UNSELECTED -> CompanyState.ADDED
        else -> CompanyState.NEW
    }

    /**
     * The message is set before the state change, so getCompanyName already returns it once
     * NOT_USABLE is set.
     */
    private fun showError(error: InternalAppException) {
        crashReporter.recordException(error)
        errorMessage = resourceManager.getString(mapActionError(error, false))
        setState(nextState(CompanyState.IN_PROGRESS_ERROR))
    }
}
