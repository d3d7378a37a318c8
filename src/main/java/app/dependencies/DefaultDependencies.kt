/*
 * Implements Dependencies by returning the three objects given to the constructor. Each getter
 * returns the same instance on every call, and never null, though the interface allows null.
 */
package app.dependencies

import di.DependencyComponent
import qrscan.QrScanner
import app.remoteconfig.RemoteConfigController

internal class DefaultDependencies(
    private val apiService: DependencyComponent,
    private val storage: QrScanner,
    private val sessionStore: RemoteConfigController
) : Dependencies {

    override fun getApiService(): DependencyComponent {
        return apiService
    }

    override fun getSessionStore(): RemoteConfigController {
        return sessionStore
    }

    override fun getStorage(): QrScanner {
        return storage
    }
}
