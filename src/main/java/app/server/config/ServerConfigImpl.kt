/*
 * Answers server settings by reading the repository's current server on every call, so a server
 * switch shows up at once without caching.
 */
package app.server.config

import server.ServerRepository

class ServerConfigImpl(private val settingsProvider: ServerRepository) : ServerConfig {
    override fun isDeveloper() = settingsProvider.getCurrentServer().isDeveloper

    override fun getUrl() = settingsProvider.getCurrentServer().url

    override fun getEnvironment() = settingsProvider.getCurrentServer().environment

    override fun getName() = settingsProvider.getCurrentServer().name
}
