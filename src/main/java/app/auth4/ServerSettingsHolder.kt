/*
 * Only holds a settings store reference; it declares no behavior.
 */
package app.auth4

import app.server.settings.ServerSettingsStore

class ServerSettingsHolder(val serverSettingsStore: ServerSettingsStore)
