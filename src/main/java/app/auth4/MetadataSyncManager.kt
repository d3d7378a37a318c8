package app.auth4

import app.server.settings.ServerSettingsStore

class MetadataSyncManager(val serverSettingsStore: ServerSettingsStore) {
  /**
   * position is passed through unchanged, and range handling is left to the store.
   */
  fun getServerNameAt(position: Int): String? = serverSettingsStore.getServerNameAt(position)

  /**
   * The stored token of the integration with the given id (the same lookup as getServerNameAt).
   */
  fun getToken(integrationId: Int): String? = getServerNameAt(integrationId)

  /**
   * The same stored token, under the name the Play Services check reads.
   */
  fun getSetting(integrationId: Int): String? = getToken(integrationId)
}
