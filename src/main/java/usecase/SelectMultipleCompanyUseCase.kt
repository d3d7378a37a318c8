package usecase

import app.connect.model.ConnectSession
import com.torrinex.blue.domain.company.CompanyState

/**
 * Reads which companies of a list the user marked, by the state the list's strategy gave them.
 */
class SelectMultipleCompanyUseCase {

    /** Ids of the login's companies that are in [state], in list order. */
    fun getSelectedCompanyIds(loginData: ConnectSession, state: CompanyState): List<String> =
        loginData.getCompanies().filter { it.state == state }.map { it.companyId }
}
