/*
 * Declares five accessors for shared services, each typed by the object it hands out rather than
 * by what its name suggests.
 */
package app.di

import di.DependencyComponent
import login.session.CompanyStore
import login.session.IntegrationStore
import app.session.SyncSettings
import app.state2.PreferencesHolder

interface AppServices {
    fun getNetwork(): DependencyComponent
    fun getStore(): CompanyStore
    fun getConfig(): SyncSettings
    fun getClock(): IntegrationStore
    fun getCache(): PreferencesHolder
}
