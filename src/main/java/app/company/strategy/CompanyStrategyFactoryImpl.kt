/*
 * Picks how to build a CompanyStrategy from its type: SELECT and ADD go to the injected factories,
 * and REMOVE builds a CompanyDescriptionModel directly. All three receive the same
 * companyLocalSource counter passed in here.
 */
package app.company.strategy

import app.connect.model.ConnectSession
import companystate.CompanyStateFlowFactory
import company.description.CompanyDescriptionModel
import company.select.PresenterFactory
import counter.CompaniesCountSubject
import util.resources.ResourceProvider

class CompanyStrategyFactoryImpl(
    private val companyApi: ResourceProvider,
    private val selectStrategyFactory: PresenterFactory,
    private val addStrategyFactory: CompanyStateFlowFactory,
    private val companyLocalSource: CompaniesCountSubject
) : CompanyStrategyFactory {

    /**
     * The else branch throws IllegalArgumentException for any type without its own case.
     */
    override fun createStrategy(type: CompanyStrategyType, loginData: ConnectSession): CompanyStrategy = when (type) {
        CompanyStrategyType.SELECT -> selectStrategyFactory.create(loginData, companyLocalSource)
        CompanyStrategyType.ADD -> addStrategyFactory.createStateFlow(loginData, companyLocalSource)
        CompanyStrategyType.REMOVE -> CompanyDescriptionModel(loginData, companyLocalSource, companyApi)
        else -> throw IllegalArgumentException("Not implemented Company strategy: ${type.name}")
    }
}
