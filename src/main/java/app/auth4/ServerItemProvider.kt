/*
 * Fulfils provide by returning the settings store's server repository Completable directly,
 * unchanged.
 */
package app.auth4

import app.server.settings.ServerSettingsStore
import io.reactivex.rxjava3.core.Completable

class ServerItemProvider(val serverSettingsStore: ServerSettingsStore) : ItemProvider {
  override fun provide(): Completable = serverSettingsStore.getServerRepository()
}
