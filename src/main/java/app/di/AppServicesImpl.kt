/*
 * Implements AppServices by returning constructor-held objects unchanged, so each call yields the
 * same instance. Getters are matched to fields by type, not by name, and the constructor order
 * differs from the interface order, so arguments must be passed by type.
 */
package app.di

import di.DependencyComponent
import login.session.CompanyStore
import login.session.IntegrationStore
import app.session.SyncSettings
import app.state2.PreferencesHolder

class AppServicesImpl(
    private val network: DependencyComponent,
    private val store: IntegrationStore,
    private val config: PreferencesHolder,
    private val clock: SyncSettings,
    private val cache: CompanyStore
) : AppServices {
    override fun getNetwork(): DependencyComponent {
        return network
    }

    override fun getStore(): CompanyStore {
        return cache
    }

    override fun getConfig(): SyncSettings {
        return clock
    }

    override fun getClock(): IntegrationStore {
        return store
    }

    override fun getCache(): PreferencesHolder {
        return config
    }
}
