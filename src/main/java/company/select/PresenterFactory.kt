/*
 * Creates the CompanyStrategy that handles company selection for a session.
 */
package company.select

import app.company.strategy.CompanyStrategy
import app.connect.model.ConnectSession
import counter.CompaniesCountSubject

interface PresenterFactory {

    fun create(loginData: ConnectSession, companiesCountSubject: CompaniesCountSubject): CompanyStrategy
}
