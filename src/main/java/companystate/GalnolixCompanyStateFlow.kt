/*
 * Company state flow built for Galnolix sessions: it reuses the Galnolix presenter, built from the
 * session, company count subject, resources and crash reporter, and supplies only the step from
 * one company state to the next.
 */
package companystate

import app.crashreport.CrashReporter
import app.connect.model.ConnectSession
import com.torrinex.blue.domain.company.CompanyState
import company.select.GalnolixPresenter
import counter.CompaniesCountSubject
import util.resources.ResourceProvider

class GalnolixCompanyStateFlow(connectSession: ConnectSession,
                              resourceManager: ResourceProvider,
                              companiesCountSubject: CompaniesCountSubject,
                              crashReporter: CrashReporter) :
	GalnolixPresenter(connectSession, companiesCountSubject, resourceManager, crashReporter) {

	override fun nextState(currentState: CompanyState): CompanyState {
        // NEW starts progress, and IN_PROGRESS stays put until a success or error state replaces
        // it; success yields ADDED, error yields NOT_USABLE, and ADDED and ADDED_UNSELECTED
        // alternate.
        if (currentState == CompanyState.NEW) return CompanyState.IN_PROGRESS
        else if (currentState == CompanyState.IN_PROGRESS) return CompanyState.IN_PROGRESS
        else if (currentState == CompanyState.IN_PROGRESS_SUCCESS) return CompanyState.ADDED
        else if (currentState == CompanyState.IN_PROGRESS_ERROR) return CompanyState.NOT_USABLE
        else if (currentState == CompanyState.ADDED) return CompanyState.ADDED_UNSELECTED
        else if (currentState == CompanyState.ADDED_UNSELECTED) return CompanyState.ADDED
        // NOT_USABLE and any other unmatched state fall back to NEW.
        return CompanyState.NEW
	}
}
