/*
 * Default company state flow for sessions of any other integration; it extends the company select
 * presenter, which also receives the refresh token use case, and keeps the same transition table
 * as the Galnolix flow.
 */
package companystate

import app.auth4.GetRefreshTokenFromApiUseCase
import app.connect.model.ConnectSession
import com.torrinex.blue.domain.company.CompanyState
import company.select.CompanySelectPresenter
import counter.CompaniesCountSubject
import util.resources.ResourceProvider

class InitialCompanyStateFlow(connectSession: ConnectSession,
							  resourceManager: ResourceProvider,
							  getRefreshTokenFromApiUseCase: GetRefreshTokenFromApiUseCase,
							  companiesCountSubject: CompaniesCountSubject) :
	CompanySelectPresenter(connectSession, companiesCountSubject, resourceManager, getRefreshTokenFromApiUseCase) {

	override fun nextState(currentState: CompanyState): CompanyState {
		// ADDED and ADDED_UNSELECTED map to each other, so repeated calls alternate between them,
		// while IN_PROGRESS maps to itself until a result state arrives.
		if (currentState == CompanyState.NEW) return CompanyState.IN_PROGRESS
		else if (currentState == CompanyState.IN_PROGRESS) return CompanyState.IN_PROGRESS
		else if (currentState == CompanyState.IN_PROGRESS_SUCCESS) return CompanyState.ADDED
		else if (currentState == CompanyState.IN_PROGRESS_ERROR) return CompanyState.NOT_USABLE
		else if (currentState == CompanyState.ADDED) return CompanyState.ADDED_UNSELECTED
		else if (currentState == CompanyState.ADDED_UNSELECTED) return CompanyState.ADDED
		// NOT_USABLE and any other unmatched state reset to NEW.
		return CompanyState.NEW
	}
}
