package app.auth4

import app.server.settings.ServerSettingsStore

class MetadataSyncManager(val serverSettingsStore: ServerSettingsStore) {
  /**
   * position is passed through unchanged, and range handling is left to the store.
   */
  fun getServerNameAt(position: Int): String? = serverSettingsStore.getServerNameAt(position)
}
