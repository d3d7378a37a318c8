/*
 * Handles a company by toggling it between REMOVE_UNSELECTED and REMOVED. It refuses to remove the
 * last company that is not yet removed, and in that case sets a message that getCompanyName
 * returns.
 */
package company.description

import app.company.strategy.BaseCompanyStrategy
import app.connect.model.ConnectSession
import com.torrinex.blue.domain.company.Company
import com.torrinex.blue.domain.company.CompanyState
import com.torrinex.blue.expense.R
import counter.CompaniesCountSubject
import util.resources.ResourceProvider

class CompanyDescriptionModel(
    connectSession: ConnectSession,
    companiesCountSubject: CompaniesCountSubject,
    private val resourceManager: ResourceProvider
) : BaseCompanyStrategy(connectSession, companiesCountSubject) {

    private var description: String = ""

    /**
     * Only these two states swap; any other state maps to itself.
     */
    private fun getRevertState(currentState: CompanyState): CompanyState = when (currentState) {
        CompanyState.REMOVE_UNSELECTED -> CompanyState.REMOVED
        CompanyState.REMOVED -> CompanyState.REMOVE_UNSELECTED
        else -> currentState
    }

    override fun handleCompany(company: Company) {
        var state = company.state

        state = getRevertState(state)

        if (isStateChanged(state)) {
            // With fewer than two companies not removed, show a description instead of removing
            if (state != CompanyState.REMOVED || (loginData.getCompanies() as ArrayList<Company>).filter { it.state != CompanyState.REMOVED }.size >= 2) {
                setState(state)
            } else {
                description = resourceManager.getString(R.string.description_one_company_connected)
            }
        }
    }

    override fun getCompanyName(): String = description
}
