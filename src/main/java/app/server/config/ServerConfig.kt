package app.server.config

/**
 * Read-only view of the currently selected server's settings.
 */
interface ServerConfig {
    fun isDeveloper(): Boolean
    fun getUrl(): String
    fun getEnvironment(): String
    fun getName(): String
}
