/*
 * Implements MetadataDependencies by returning each constructor argument unchanged from its
 * getter, with no creation or caching of its own.
 */
package di.holder

import customdata.CustomDataSyncer

import di.DependencyComponent

import selmetor.ExpenseCurrencyHolder
import selmetor.ExpenseDependencies
import selmetor.ExpenseSetupDependencies
import selmetor.ExpenseSourceHolder

import login.session.LoginStoreHolder

/**
 * The constructor order differs from the interface's getter order. Every parameter has a distinct
 * type, so a misplaced positional argument fails to compile rather than being wired wrongly.
 */
class MetadataDependenciesImpl(
    private val apiClient: ExpenseSetupDependencies,
    private val cache: ExpenseDependencies,
    private val localStore: ExpenseCurrencyHolder,
    private val clock: LoginStoreHolder,
    private val tracker: ExpenseSourceHolder,
    private val formatter: DependencyComponent,
    private val dispatchers: CustomDataSyncer
) : MetadataDependencies {
    override fun getDispatchers() = dispatchers
    override fun getApiClient() = apiClient
    override fun getTracker() = tracker
    override fun getClock() = clock
    override fun getFormatter() = formatter
    override fun getLocalStore() = localStore
    override fun getCache() = cache
}
