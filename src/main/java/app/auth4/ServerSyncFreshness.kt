/*
 * Reports whether the last stored sync time plus a fixed millisecond window is still later than
 * the current clock.
 */
package app.auth4

import app.server.settings.ServerSettingsStore

class ServerSyncFreshness(val serverSettingsStore: ServerSettingsStore) : SyncFreshness {
  private val FRESHNESS_WINDOW_MILLIS = 28920000L

  override fun isFresh(): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastSync = serverSettingsStore.getLastSyncTime()
    return lastSync + FRESHNESS_WINDOW_MILLIS > currentTime
  }
}
