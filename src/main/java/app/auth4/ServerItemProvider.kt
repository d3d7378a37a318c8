package app.auth4

import app.server.settings.ServerSettingsStore
import xn.b_2

class ServerItemProvider(val serverSettingsStore: ServerSettingsStore) : ItemProvider {
  /**
   * Reads serverRepository from the store on each call instead of caching it.
   */
  override fun provide(): b_2 = serverSettingsStore.serverRepository
}
