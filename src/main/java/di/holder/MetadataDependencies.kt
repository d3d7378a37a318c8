/*
 * Declares the seven collaborators that a metadata component reads. The getter names do not match
 * the returned types (for example, getClock returns LoginStoreHolder), so pick a getter by its
 * return type.
 */
package di.holder

import customdata.CustomDataSyncer

import di.DependencyComponent

import selmetor.ExpenseCurrencyHolder
import selmetor.ExpenseDependencies
import selmetor.ExpenseSetupDependencies
import selmetor.ExpenseSourceHolder

import login.session.LoginStoreHolder

interface MetadataDependencies {
    fun getDispatchers(): CustomDataSyncer
    fun getApiClient(): ExpenseSetupDependencies
    fun getTracker(): ExpenseSourceHolder
    fun getClock(): LoginStoreHolder
    fun getFormatter(): DependencyComponent
    fun getLocalStore(): ExpenseCurrencyHolder
    fun getCache(): ExpenseDependencies
}
