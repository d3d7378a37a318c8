package app.server.config

import server.ServerRepository

/**
 * Each getter reads currentServer on every call, so a server change shows on the next read.
 */
class ServerConfigImpl(private val settingsProvider: ServerRepository) : ServerConfig {
    override fun isDeveloper() = settingsProvider.currentServer.isDeveloper

    override fun getUrl() = settingsProvider.currentServer.url

    override fun getEnvironment() = settingsProvider.currentServer.environment

    override fun getName() = settingsProvider.currentServer.name
}
