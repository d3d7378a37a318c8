/*
 * Drives a company's selection state for sessions that fetch refresh tokens. handleCompany
 * advances the state through nextState. On entering IN_PROGRESS, it either stores the session's
 * pending token at once or asks the API for one. In the second case CompanyTokenObserver finishes
 * the transition and may set errorMessage, which getCompanyName returns.
 */
package company.select

import app.auth4.GetRefreshTokenFromApiUseCase
import app.company.strategy.BaseCompanyStrategy
import app.connect.model.ConnectSession
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import company2.LoginSession
import counter.CompaniesCountSubject
import ui.invalidtoken.RefreshTokenRequests
import util.resources.ResourceProvider

open class CompanySelectPresenter(
    loginData: ConnectSession,
    companiesCountSubject: CompaniesCountSubject,
    val resourceManager: ResourceProvider,
    private val getRefreshTokenFromApiUseCase: GetRefreshTokenFromApiUseCase
) : BaseCompanyStrategy(loginData, companiesCountSubject) {

    /**
     * Written by CompanyTokenObserver when the token request fails.
     */
    var errorMessage: String = ""

    override fun getCompanyName(): String = errorMessage

    override fun handleCompany(company: Company) {
        val newState = nextState(company.state)
        // isStateChanged decides; setState and any token work run only when it accepts the new
        // state.
        if (isStateChanged(newState)) {
            setState(newState)

            if (state == CompanyState.IN_PROGRESS) {
                val companyId = company.companyId
                val companyToken = loginData.companyStore.pendingToken

                // With a pending token, the transition completes synchronously: NEW becomes
                // IN_PROGRESS, then nextState(IN_PROGRESS_SUCCESS) gives ADDED.
                if (companyToken != null) {
                    val newCompanyStoreId = loginData.updateCompanyId(companyId, companyToken)
                    loginData.putCompanyToken(newCompanyStoreId, companyToken)
                    setState(nextState(CompanyState.IN_PROGRESS_SUCCESS))
                } else {
                    // No stored token yet: fetch one for this company
                    getRefreshTokenFromApiUseCase.execute(RefreshTokenRequests.create(loginData, companyId))
                        .subscribe(CompanyTokenObserver(this, companyId))
                }
            }
        }
    }

    /**
     * Example: ADDED and ADDED_UNSELECTED flip into each other on each call, IN_PROGRESS maps to
     * itself, and any unlisted state falls back to NEW.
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
}
