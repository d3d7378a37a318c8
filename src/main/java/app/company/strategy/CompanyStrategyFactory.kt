/*
 * Creates the CompanyStrategy that matches a strategy type for one login session.
 */
package app.company.strategy

import app.connect.model.ConnectSession

interface CompanyStrategyFactory {

    fun createStrategy(type: CompanyStrategyType, loginData: ConnectSession): CompanyStrategy
}
